package app.address

import android.content.Context
import app.location.formatLocation
import com.seltetix.core.models.Location

/** The text a car screen shows for a place: the same as [formatLocation] (its address, else its city, else its coordinates). */
object AddressFormatter {
    fun format(context: Context, location: Location, city: String?): String = formatLocation(context, location, city)
}
