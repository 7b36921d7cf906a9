/*
 * Fetches the driver's earnings summary once per call and stores it in earningsState. Any
 * non-cancellation failure becomes a message in errorState.
 */
package app.driver3

import app.driver2.EarningsRepository
import app.driver2.EarningsSummaryBuilder
import com.seltetix.core.models.DriverEarnings
import coroutines.Scopes
import androidx.compose.runtime.MutableState

/**
 * Loads the driver's earnings summary and reports failures through [errorState]; cancellation is
 * rethrown.
 */
class EarningsLoader(
    val driverId: String?,
    val repository: EarningsRepository,
    val earningsState: MutableState<DriverEarnings?>,
    val errorState: MutableState<String?>
) {
    suspend fun load() {
        // A null driverId returns at once, leaving both states untouched.
        driverId ?: return
        try {
            earningsState.value =
                Scopes.withScope(EarningsSummaryBuilder(repository, driverId)) as DriverEarnings
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops normally instead of the cancel being
            // reported as an error.
            if (e is kotlinx.coroutines.CancellationException) throw e
            // earningsState keeps its previous value on failure. localizedMessage may be null,
            // which writes null here.
            errorState.value = e.localizedMessage
        }
    }
}
