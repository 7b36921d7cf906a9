/*
 * Recomputes the destination choices for an intercity route picker from the chosen origin city.
 * refreshRoutes reads the origin from fromCityState, fetches the configured routes, writes the
 * sorted destinations to routesState, trims the selection in toCityState to them and persists that
 * selection. The three states are untyped and cast on each access.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import app.driver.ui.saveDestinationCities
import app.driver.ui.DriverUiHelpers2
import app.driver2.IntercityRouteService

class IntercityRouteFilter(
    val context: Context,
    val fromCityState: MutableState<*>,
    val routesState: MutableState<*>,
    val routeService: IntercityRouteService,
    val cities: List<String>,
    val toCityState: MutableState<*>
) {

    suspend fun refreshRoutes() {
        // A blank origin clears the destinations and returns early, leaving the selection and the
        // saved cities unchanged.
        if ((fromCityState.value as String).isBlank()) {
            (routesState as MutableState<Any?>).value = emptyList<String>()
            return
        }
        // Any fetch failure yields no routes, which leads to the every-other-city fallback.
        // Cancellation is rethrown so the coroutine still stops.
        val routes = runCatching {
            routeService.fetchConfig().resolveRoutes()
        }.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
        val fromCity = (fromCityState.value as String)
        val matching = routes.filter { it.fromCity.equals(fromCity, ignoreCase = true) }
        val toCities = matching.map { it.toCity }.toSet()
        var destinations = toCities.sorted()
        // No configured routes: offer every other known city
        if (destinations.isEmpty()) {
            destinations = cities.filter { city -> !city.equals(fromCityState.value as String, ignoreCase = true) }
        }
        (routesState as MutableState<List<String>>).value = destinations
        val set = destinations.toSet()
        // Example: a selection of {A, B} with destinations [B, C] keeps {B}. If nothing survives,
        // the first destination becomes the only selection.
        val kept = (toCityState.value as Set<String>).filter { set.contains(it) }.toSet()
        var selected = kept
        // Fall back to the first destination when no previous selection is still valid
        if (selected.isEmpty()) {
            val first = destinations.firstOrNull()
            selected = if (first != null) DriverUiHelpers2.singletonSet(first) else emptySet()
        }
        (toCityState as MutableState<Set<String>>).value = selected
        saveDestinationCities(context, toCityState.value as Set<String>)
    }
}
