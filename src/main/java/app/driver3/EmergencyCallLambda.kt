/*
 * Suspending action that reports an emergency safety event for a ride and then opens the phone app
 * on the emergency number. It raises the loading flag around the report and shows an error toast
 * if the report threw. It then places a direct call when CALL_PHONE is granted, or opens the
 * dialer otherwise, and finally runs onDone.
 */
package app.driver3

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.driver.ui.DriverUiHelpers2
import app.driver2.RideSelectionState
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope
import com.seltetix.driver.R

private class EmergencyCallLambda(
    private val service: RideSelectionState,
    private val context: Context,
    private val coordinate: Coordinate,
    private val ride: Ride,
    private val reason: String,
    private val onDone: () -> Unit,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        // runCatching keeps a failed report from stopping the flow, so the call is still attempted
        // after an error.
        val result = runCatching {
            DriverUiHelpers2.reportSafetyEvent(service, ride, coordinate, true, reason)
        }
        // The flag is lowered before the toast and the call, whether or not the report succeeded.
        loadingState.value = false
        if (result.isFailure) {
            Toast.makeText(context, context.getString(R.string.security_emergency_error), Toast.LENGTH_LONG).show()
        }
        val intent = if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") ==
            PackageManager.PERMISSION_GRANTED
        ) {
            Intent(Intent.ACTION_CALL, Uri.parse("tel:911"))
        } else {
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:911"))
        }
        // The activity is started only if some app handles the intent; when none does, nothing
        // opens, but onDone still runs.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
        onDone()
    }

    /**
     * The continuation argument is accepted and dropped, so this builds the same object as the
     * primary constructor.
     */
    constructor(service: RideSelectionState, context: Context, coordinate: Coordinate, ride: Ride, reason: String,
        continuation: kotlin.coroutines.Continuation<*>?, onDone: () -> Unit, loadingState: MutableState<Boolean>) :
        this(service, context, coordinate, ride, reason, onDone, loadingState)
}
