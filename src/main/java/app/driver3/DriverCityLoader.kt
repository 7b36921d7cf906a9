/*
 * Loads a driver's current city and intercity destination cities into Compose state holders, with
 * the loading flag raised around the fetch and any exception's message stored in errorMessage.
 * Destination cities from loadDestinationCities take priority over the fetched driver's list. If
 * the current city is still blank afterwards, it is filled from the "driver_prefs" shared
 * preferences, including when driverId is null or the fetch failed.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.driver2.DriverRepository
import app.driver.ui.loadDestinationCities
import app.driver.ui.setVisibleState

class DriverCityLoader(
    private val driverId: String?,
    private val driverService: DriverRepository,
    private val context: Context,
    private val loadingFlag: MutableState<Boolean>,
    private val currentCity: MutableState<String>,
    private val intercityCities: MutableState<Set<String>>,
    private val errorMessage: MutableState<String?>
) {
    suspend fun load() {
        driverId?.let { currentDriverId ->
            setVisibleState(loadingFlag, true)
            try {
                val driver = driverService.fetchDriver(currentDriverId)
                // A null driver or a null city gives "", which sends control to the preferences
                // fallback below.
                val fetchedCity = driver?.currentCity.orEmpty()
                currentCity.value = fetchedCity
                val storedDestinationCities = loadDestinationCities(context)
                // Example: no stored cities and a driver listing ["A", "A", "B"] gives {"A", "B"};
                // no stored cities and a null driver gives an empty set.
                intercityCities.value = storedDestinationCities.ifEmpty {
                    driver?.intercityCities?.toSet() ?: emptySet()
                }
            } catch (ex: Exception) {
                errorMessage.value = ex.localizedMessage
            } finally {
                // This is in finally so the loading flag is cleared even when the fetch throws.
                setVisibleState(loadingFlag, false)
            }
        }

        // Fall back to the locally stored intercity origin city.
        if (currentCity.value.isBlank()) {
            val fromCity = context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
                .getString("driver.intercity.fromCity", "")
                .orEmpty()
            currentCity.value = fromCity
        }
    }
}
