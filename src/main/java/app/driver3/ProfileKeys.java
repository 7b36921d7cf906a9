/*
 * Builds two v0.b_2 constants once at class load, from name and phone content.
 */
package app.driver3;

public abstract class ProfileKeys {
    public static final v0.b_2 nameKey = new v0.b_2(RideStatusContent.name, false, -786766734);
    public static final v0.b_2 phoneKey = new v0.b_2(SharedContent.phone, false, -2069256301);
}
