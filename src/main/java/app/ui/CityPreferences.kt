package app.ui

import android.content.Context
import org.json.JSONArray

/**
 * The driver's intercity destination cities, kept as a JSON array in the private `driver_prefs`
 * file under the same key that `loadDestinationCities` reads.
 */
object CityPreferences {
    @JvmStatic
    fun saveDestinationCities(context: Context, cities: Set<String>) {
        context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE).edit()
            .putString("driver.intercity.destinationCities", JSONArray(cities.toList()).toString()).apply()
    }
}
