// Stand-in for Google Play services' Priority (play-services-location is not served here):
// the request qualities the app names, with the library's values (the same as LocationRequestCompat's).
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private Priority() {
    }
}
