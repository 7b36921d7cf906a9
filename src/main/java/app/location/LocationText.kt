package app.location

import android.content.Context
import com.seltetix.core.models.Location
import java.util.Locale

/** The text a car row shows for a place: its address, else its intercity city, else its coordinates. */
fun formatLocation(context: Context, location: Location, city: String?): String = when {
    location.address.isNotBlank() -> location.address
    !city.isNullOrBlank() -> city
    else -> String.format(Locale.US, "%.5f, %.5f", location.coordinate.latitude, location.coordinate.longitude)
}
