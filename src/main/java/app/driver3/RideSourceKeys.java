/*
 * Builds five v0.b_2 constants once at class load, three from RideSourceContent values and two
 * from SharedContent values, each with false and its own fixed integer.
 */
package app.driver3;

public abstract class RideSourceKeys {
    public static final v0.b_2 verifiedKey = new v0.b_2(RideSourceContent.verified, false, -1534869504);
    public static final v0.b_2 pendingKey = new v0.b_2(RideSourceContent.pending, false, -774735265);
    public static final v0.b_2 rejectedKey = new v0.b_2(RideSourceContent.rejected, false, 984829192);
    public static final v0.b_2 missingKey = new v0.b_2(SharedContent.missing, false, -241636878);
    public static final v0.b_2 otherKey = new v0.b_2(SharedContent.other, false, -367352464);
}
