/*
 * Bundles a named route's origin, destination and ordered waypoints into one value.
 */
package app.driver3

import com.google.android.gms.maps.model.LatLng

data class RoutePlan(
    val name: String,
    val origin: LatLng,
    val destination: LatLng,
    val waypoints: List<LatLng>
)
