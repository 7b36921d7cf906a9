package app.driver3

import app.driver2.observeCombined
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

// Loads the list for [label] into the shared state; on failure keeps the old state and records the error message.
class LoadPagesLambda(
    private val label: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both branches assign the state; success replaces it with a fresh RideState for this
        // label.
        AppStateHolder.shipmentState.value = try {
            val repo = AppStateHolder.tripRepo
            @Suppress("UNCHECKED_CAST") val rides = callbackFlow<Any> { observeCombined(repo, label) }.first() as List<Ride>
            DriverRidesPreloadState(label, rides)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Keeps the previous label and rides; error may be null if the exception has no
            // message.
            AppStateHolder.shipmentState.value.copy(loading = false, error = e.localizedMessage)
        }
    }
}
