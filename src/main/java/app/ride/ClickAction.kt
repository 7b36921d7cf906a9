/*
 * Handles car-screen taps with one OnClickListener whose kind chooses the action. Kind 0 treats
 * first as a phone number and second as a RideScreen, then opens the dialer and shows a toast if
 * the launch throws. Any other kind treats first as a HazardListScreen and second as a
 * HazardOption, then reports that hazard at the current driver's location for the signed-in
 * Firebase user. The outcome reaches the screen as a Boolean given to a UiActionDispatcher built
 * for it.
 */
package app.ride

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.car.app.model.OnClickListener
import app.driver2.AppGlobals
import app.driver2.UiActionDispatcher
import androidx.car.app.CarToast as ToastFactory
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.seltetix.driver.R

// One OnClickListener implementation: kind 0 dials a phone number, any other kind reports a hazard.
internal class ClickAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : OnClickListener {
    override fun onClick() {
        when (kind) {
            0 -> {
                // These casts run before the try below, so mismatched arguments throw instead of
                // showing the toast.
                val host = second as RideScreen
                // FLAG_ACTIVITY_NEW_TASK is needed because carContext is not an Activity; for
                // example, first "5551234" gives the URI tel:5551234.
                val intent = (
                    Intent(
                        "android.intent.action.DIAL",
                        Uri.parse((("tel:") + ((first as String))))
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                try {
                    host.carContext.startActivity(intent)
                }
                catch (e: Throwable) {
                    ToastFactory.makeText(
                        host.carContext,
                        host.carContext.getString(R.string.failed_to_make_a_phone_call_3_9),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Unit
            }
            else -> {
                val hazardType: String = (second as HazardOption)
                    .wireType
                val screen = first as HazardListScreen
                // The flag is set before any work is done, so further taps do nothing while isDone
                // stays true.
                if (!screen.isDone) {
                    screen.isDone = true
                    screen.load()
                    val onComplete: (Boolean) -> Any? = (
                        UiActionDispatcher(
                            screen,
                            2
                        )
                    )
                    val user = FirebaseAuth.getInstance().currentUser
                    val uid: String? = (
                        if (user != null) {
                            user.uid
                        } else {
                            null
                        }
                    )
                    // With no signed-in user or no known location, false is reported at once on
                    // the calling thread; true is reported only on Main, after reportHazard
                    // returns.
                    if (uid == null) {
                        { onComplete.invoke(false) }.invoke()
                    }
                    else {
                        val driver = AppGlobals.currentDriver.value
                        val loc = driver?.currentLocation
                        if (loc != null) {
                            AppGlobals.applicationScope.launch(Dispatchers.IO) {
                                AppGlobals.rideRepository.reportHazard(loc, hazardType, uid)
                                kotlinx.coroutines.withContext(Dispatchers.Main) { onComplete.invoke(true) }
                                Unit
                            }
                        }
                        else {
                            { onComplete.invoke(false) }.invoke()
                        }
                    }
                }
                Unit
            }
        }
    }
}
