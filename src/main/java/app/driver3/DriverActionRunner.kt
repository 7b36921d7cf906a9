/*
 * Wraps three untyped arguments and a selector into a no-argument callable that runs one small
 * driver UI action, such as starting a ride, sharing text, debouncing a tap, switching the app
 * language, opening a payment link, syncing the account or sending a support message. The caller
 * owns all state: the callbacks, repositories and MutableState holders come in as arguments and
 * are touched only inside the chosen branch. Arguments must match the order and types the branch
 * casts them to. A wrong class throws ClassCastException at invoke time, but the cast does not
 * check generic arguments. Each branch returns Unit.
 */
package app.driver3

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.core.os.LocaleListCompat
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.driver2.RideRepository
import app.driver2.SupportInbox
import app.driver2.UserRepository
import ui.setBooleanState
import app.auth.AuthViewModel
import payment.LinkInfo
import payments.RefreshCallback
import kotlin.math.abs

// Several small handlers share this class; [kind] selects the one that runs.
class DriverActionRunner(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val p0 = first
        val p1 = second
        val p2 = third
        // Any kind outside 0 to 14, negative values included, falls into the else branch and
        // clears the session.
        when (this.kind) {
            0 -> {
                p0 as CoroutineScope
                p1 as RideRepository
                p2 as Ride
                p0.launch {
                    // Only driverAssigned or driverArrived rides move to inProgress. The update is
                    // launched, so invoke returns before it completes.
                    if (p2.status == RideStatus.driverAssigned || p2.status == RideStatus.driverArrived) {
                        p1.updateRideStatus(p2.id, RideStatus.inProgress)
                    }
                }
                return Unit
            }
            1 -> {
                p0 as Context
                p1 as () -> Unit
                p2 as String
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, p2)
                }
                // A null chooser title leaves the system default title. p1 runs as soon as
                // startActivity returns, not after the user picks a target.
                p0.startActivity(Intent.createChooser(sendIntent, null))
                p1()
                return Unit
            }
            2 -> {
                p0 as () -> Unit
                p1 as MutableState<Boolean>
                p2 as MutableState<Boolean>
                // p1 is set before p0 is called, so repeat calls do nothing while p1 stays true. A
                // true p2 alone also blocks the call.
                if (!p1.value && !p2.value) {
                    p1.value = true
                    p0()
                }
                return Unit
            }
            3 -> {
                p0 as HapticFeedback
                p1 as () -> Unit
                p2 as MutableLongState
                val currentTime = System.currentTimeMillis()
                // Ignore taps that follow the previous one within 600 ms.
                if (currentTime - p2.longValue < 600L) return Unit
                // The stamp moves only on accepted taps. With the last accepted tap at 10,000 ms,
                // taps at 10,400 and 10,550 are dropped and one at 10,650 runs. A stamp of zero
                // lets the first tap through.
                p2.longValue = currentTime
                p0.performHapticFeedback(HapticFeedbackType.LongPress)
                p1()
                return Unit
            }
            4 -> {
                p0 as HapticFeedback
                p1 as (String) -> Unit
                p2 as NavigationItem
                p0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                p1(p2.route)
                return Unit
            }
            5 -> {
                p0 as (Boolean) -> Unit
                p1 as User?
                p2 as (Any?) -> Unit
                p0(false)
                // A null user counts as zero credit with no limit. With credit -1200 and limit
                // -1000, -1200 <= -1000, so the suggestion is 1200. Credit -8000 is capped to
                // 5000. A credit above the limit, or a null limit, gives null.
                val credit = p1?.driverCredit ?: 0.0
                val limit = p1?.driverCreditLimit
                val suggestedAmount = if (limit != null && credit <= limit) abs(credit).coerceAtMost(5000.0) else null
                p2(suggestedAmount)
                return Unit
            }
            6 -> {
                p0 as (Boolean) -> Unit
                p1 as (Boolean) -> Unit
                p2 as (Boolean) -> Unit
                p0(false)
                p1(false)
                p2(true)
                return Unit
            }
            7 -> {
                p0 as MutableState<String?>
                p1 as MutableState<String?>
                p2 as MutableState<String?>
                // p0 keeps its value, and a null in p0 is copied as null.
                p1.value = p0.value
                p2.value = null
                return Unit
            }
            8 -> {
                p0 as HapticFeedback
                p1 as (String) -> Unit
                p2 as String
                p0.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                p1(p2)
                return Unit
            }
            9 -> {
                p0 as Context
                p1 as String
                p2 as MutableState<Boolean>
                // apply() writes the preference asynchronously. "system" is stored as is but maps
                // to an empty locale list, which AppCompat treats as following the device
                // language. Any other value is parsed as comma-separated BCP 47 tags.
                p0.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE).edit().putString("driver.settings.language", p1).apply()
                LocaleTags.arabicLocale.value = p1
                AppCompatDelegate.setApplicationLocales(
                    if (p1 == "system") LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(p1),
                )
                p2.value = false
                return Unit
            }
            10 -> {
                p0 as RefreshCallback
                p1 as () -> Unit
                p2 as MutableState<Boolean>
                p0.onRefresh()
                p2.value = false
                p1()
                return Unit
            }
            11 -> {
                p0 as MutableState<Boolean>
                p1 as MutableState<LinkInfo?>
                p2 as (Any?) -> Unit
                // p0 works as a one-shot guard. It is set only when a non-blank URL exists, so a
                // missing or blank link leaves it false and a later call can try again.
                if (!p0.value) {
                    val url = p1.value?.url?.takeIf { it.isNotBlank() }
                    if (url != null) {
                        p0.value = true
                        p2(url)
                    }
                }
                return Unit
            }
            12 -> {
                p0 as RatingLevel
                p1 as MutableState<Int>
                p2 as MutableState<Set<Any>>
                // The old rating is read before p1 is overwritten. The set in p2 is cleared only
                // when the rating crosses 4: 5 to 3 clears it, while 5 to 4 or 2 to 3 keeps it.
                val wasHigh = DriverComposables.getRating(p1) >= 4
                val isHigh = p0.value >= 4
                if (wasHigh != isHigh) {
                    p2.value = emptySet()
                }
                p1.value = p0.value
                return Unit
            }
            13 -> {
                p0 as CoroutineScope
                p1 as MutableState<Boolean>
                p2 as UserRepository
                // With no signed-in Firebase user, nothing happens and p1 is left alone. Otherwise
                // p1 is raised before launch and lowered after syncAccount returns.
                val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return Unit
                p1.value = true
                p0.launch {
                    p2.syncAccount(uid)
                    p1.value = false
                }
                return Unit
            }
            14 -> {
                p0 as CoroutineScope
                p1 as MutableState<String>
                p2 as SupportInbox
                val text = p1.value.trim()
                if (text.isBlank()) return Unit
                // The field is cleared before the send is launched, so it empties at once, and the
                // trimmed text is what gets sent. Blank input leaves the field as typed.
                p1.value = ""
                p0.launch {
                    p2.sendMessage(text)
                }
                return Unit
            }
            else -> {
                p0 as AuthViewModel
                p1 as () -> Unit
                p2 as MutableState<Boolean>
                p0.clearSession()
                p2.setBooleanState(false)
                p1()
                return Unit
            }
        }
    }
}
