/*
 * Reads the locally cleared completed ride id from private preferences into clearedRideId. When no
 * ride id was given, it clears the ride ETA, eligibility, pending prompt and offline states.
 * Otherwise it hands the ride id, the repository and those states to loadPendingPrompt to fill
 * them.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.driver2.RideRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Restores the locally cleared completed ride id and loads the ride state for [rideId],
 * or resets the ride state when there is no ride.
 */
internal class ClearRideIdCoroutine(
    private val context: Context,
    private val rideId: String?,
    private val clearedRideId: MutableState<String?>,
    private val rideEta: MutableState<Any?>,
    private val eligibility: MutableState<Any?>,
    private val pendingPrompt: MutableState<Any?>,
    private val isOffline: MutableState<Any?>,
    private val repository: RideRepository,
    private val rideEtaDetails: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sharedPreferences = context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
        val cleared = sharedPreferences.getString("driver.locallyClearedCompletedRideId", "") ?: ""
        // The stored value is read with an empty default and `?: ""`, so `cleared` is never null,
        // and a blank value is published as null.
        clearedRideId.value = if (cleared.isBlank()) null else cleared
        // Only four states are reset here; rideEtaDetails keeps its current value.
        if (rideId == null) {
            rideEta.value = null
            eligibility.value = null
            pendingPrompt.value = null
            isOffline.value = null
            return
        }
        loadPendingPrompt(
            rideId,
            repository,
            pendingPrompt,
            rideEtaDetails,
            eligibility,
            rideEta,
            isOffline,
            false,
        )
    }
}
