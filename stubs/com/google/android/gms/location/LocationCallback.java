// Stand-in for Google Play services' LocationCallback (play-services-location is not served here):
// FusedLocationProviderClient hands each fix from Android's LocationManager to onLocationResult.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
