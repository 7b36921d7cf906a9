package app.driver3

import android.net.Uri
import com.seltetix.core.models.Location

/**
 * The apps a driver can navigate with ("google_maps", "waze", or the system's choice): the
 * turn-by-turn link each opens at a place, and the package it must open in (null: any app that
 * handles the link).
 */
enum class NavigationApp(val packageName: String?) {
    GoogleMaps("com.google.android.apps.maps") {
        override fun buildUri(location: Location): Uri =
            Uri.parse("google.navigation:q=${location.coordinate.latitude},${location.coordinate.longitude}")
    },
    Waze("com.waze") {
        override fun buildUri(location: Location): Uri =
            Uri.parse("waze://?ll=${location.coordinate.latitude},${location.coordinate.longitude}&navigate=yes")
    },
    System(null) {
        override fun buildUri(location: Location): Uri {
            val point = "${location.coordinate.latitude},${location.coordinate.longitude}"
            return Uri.parse("geo:$point?q=$point(${Uri.encode(location.address)})")
        }
    };

    abstract fun buildUri(location: Location): Uri
}
