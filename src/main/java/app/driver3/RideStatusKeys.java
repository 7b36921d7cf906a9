/*
 * Builds three v0.b_2 constants once at class load from RideStatusContent values, each with false
 * and a fixed integer.
 */
package app.driver3;

public abstract class RideStatusKeys {
    public static final v0.b_2 waitingKey = new v0.b_2(RideStatusContent.waiting, false, 2008936104);
    public static final v0.b_2 activeKey = new v0.b_2(RideStatusContent.active, false, 43094249);
    public static final v0.b_2 doneKey = new v0.b_2(RideStatusContent.done, false, -430745798);
}
