/*
 * Carries out a ride-offer notification action within a broadcast receiver's async window. Accept
 * or decline goes to RideRepository with the offer id, and accept then tries to open MainActivity
 * on its main route. In every successful path, pending offers are cleared and the notification is
 * cancelled. Errors are logged, and the PendingResult is finished in all cases.
 */
package app.driver.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.driver2.RideRepository
import com.seltetix.driver.DriverMessagingService

/** Handles Accept / Decline actions directly from the incoming‑ride‑offer
 *  notification. */
class RideOfferActionHandler(
    private val action: String?,
    private val offerId: String,
    private val context: Context,
    private val notificationId: Int,
    private val pendingResult: BroadcastReceiver.PendingResult
) {
    suspend operator fun invoke() {
        try {
            val repo = RideRepository()
            // Any other action, null included, skips the repository but still clears pending
            // offers and cancels the notification.
            when (action) {
                "com.seltetix.driver.action.ACCEPT_RIDE_OFFER" -> {
                    if (!offerId.isBlank()) repo.acceptRideOfferById(offerId)
                    // Bring the app forward after accepting; failures here are ignored
                    runCatching {
                        val openIntent = Intent().setClassName(context, "com.seltetix.driver.MainActivity").apply {
                            this.action = Intent.ACTION_VIEW
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            putExtra("extra_open_route", "main")
                        }
                        // NEW_TASK is required to start an activity from this receiver's context;
                        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity.
                        context.startActivity(openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
                "com.seltetix.driver.action.DECLINE_RIDE_OFFER" -> {
                    if (!offerId.isBlank()) repo.declineRideOffer(offerId)
                }
            }
            DriverPushHelper.clearPendingOffers(context)
            // A negative id means there is no notification to cancel.
            if (notificationId >= 0) {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .cancel(notificationId)
            }
        } catch (e: Exception) {
            Log.w("DriverRideOfferAction", "Ride-offer $action failed for offer=$offerId: ${e.message}")
        } finally {
            // Finishing in finally releases the broadcast even when the work throws.
            pendingResult.finish()
        }
    }
}
