package app.driver2

import flows.FlowBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import signals.RideSignals

/**
 * Reads the first value of the signals flow, or returns null on failure.
 */
class FetchResultLambda(private val driverClient: DriverStateHolder) :
    suspend (CoroutineScope) -> RideSignals? {

    override suspend fun invoke(scope: CoroutineScope): RideSignals? {
        // runCatching also catches a failed cast, which yields null; CancellationException is
        // rethrown rather than turned into null.
        return runCatching {
            val call = driverClient.notificationSink.signals()
            FlowBuilder.firstValue(call) as RideSignals
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
    }
}
