/*
 * Runs as a suspend block that first reports a non-emergency safety event for the ride and then
 * opens the system share chooser with a plain-text ride summary. The loading state brackets only
 * the report call. After that, the block checks for cancellation before building the message from
 * string resources and the ride's addresses and id. The onDone callback runs last, after the
 * chooser activity has been started.
 */
package app.driver3

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import com.seltetix.driver.R

/**
 * The service value is passed untouched to reportSafetyEvent, and a null ride is allowed and
 * selects a shorter share message.
 */
internal class ShareRideAction(
    private val service: Any?,
    private val context: Context,
    private val coordinate: Coordinate,
    private val ride: Ride?,
    private val note: String,
    private val onDone: () -> Unit,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; cancellation is read from the current coroutine context
     * instead.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading covers only the report call. runCatching swallows its failure, so loading is
        // always cleared and sharing goes ahead unless the caller is cancelled.
        loading.value = true
        // A failed report does not stop the share sheet
        runCatching {
            reportSafetyEvent(
                service = service,
                ride = ride,
                location = coordinate,
                isEmergency = false,
                note = note,
            )
        }
        loading.value = false
        // If the coroutine was cancelled during the report, this throws CancellationException.
        // Neither the chooser nor onDone runs, but loading has already been reset.
        currentCoroutineContext().ensureActive()
        val ctx = context
        // trimIndent strips the shared leading whitespace and the blank first and last lines of
        // the raw string, while the inner empty lines stay as paragraph breaks.
        val message = if (ride != null) {
            """
        ${ctx.getString(R.string.share_ride_header)}

        ${ctx.getString(R.string.share_ride_pickup)}: ${ride.pickupLocation.address}
        ${ctx.getString(R.string.share_ride_dropoff)}: ${ride.dropLocation.address}
        ${ctx.getString(R.string.share_ride_id)}: ${ride.id}

        ${ctx.getString(R.string.share_ride_footer)}
        """.trimIndent()
        } else {
            ctx.getString(R.string.share_ride_no_ride)
        }
        // An ACTION_SEND intent of type text/plain lets any text-sharing app receive the message
        // as EXTRA_TEXT.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }
        // The chooser is created with a null title and started from the supplied Context.
        ctx.startActivity(Intent.createChooser(intent, null))
        onDone()
    }

    /**
     * The extra constructor accepts a continuation argument, drops it, and delegates with the
     * other values unchanged.
     */
    constructor(service: Any?, context: Context, coordinate: Coordinate, ride: Ride?, note: String,
        continuation: kotlin.coroutines.Continuation<*>?, onDone: () -> Unit, loading: MutableState<Boolean>) :
        this(service, context, coordinate, ride, note, onDone, loading)
}
