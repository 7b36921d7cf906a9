/*
 * Loads today's earnings for userId into earningsState. With no user, the state is cleared at
 * once. Otherwise EarningsSummaryBuilder runs in a child coroutineScope, and its today earnings,
 * trips and online hours are copied into a DriverEarningsSummary.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import app.driver2.EarningsRepository
import app.driver2.EarningsSummaryBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class EarningsLoader2(
    val scope: CoroutineScope,
    val userId: String?,
    val earningsState: MutableState<DriverEarningsSummary?>,
    val repository: EarningsRepository,
) {
    suspend fun load() {
        val uid = userId
        if (uid == null) {
            earningsState.value = null
            return
        }
        runCatching {
            coroutineScope(EarningsSummaryBuilder(repository, uid, null))
        }.onSuccess { summary ->
            earningsState.value =
                DriverEarningsSummary(
                    summary.todayEarnings,
                    summary.todayTrips,
                    summary.todayOnlineHours,
                )
        }.onFailure {
            // Cancellation is rethrown, so stopping the caller is not turned into a cleared state.
            // Any other failure clears the state.
            if (it is CancellationException) throw it
            earningsState.value = null
        }
    }
}
