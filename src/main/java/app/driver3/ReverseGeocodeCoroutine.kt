/*
 * Turns coordinates into a short Arabic place name by taking the first geocoder match and
 * returning its street, else its sub-locality, else its locality; an empty string covers no match,
 * no name or any failure.
 */
package app.driver3

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

@Suppress("DEPRECATION")
private suspend fun CoroutineScope.ReverseGeocodeCoroutine(context: Context, location: LatLng): String {
    return runCatching {
        val addresses = Geocoder(context, Locale("ar")).getFromLocation(location.latitude, location.longitude, 1)
        addresses?.firstOrNull()?.let { address ->
            listOf(address.thoroughfare, address.subLocality, address.locality)
                .firstOrNull { !it.isNullOrBlank() }
        } ?: ""
    }.getOrDefault("")
}
