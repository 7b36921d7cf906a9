/*
 * Packs several unrelated no-argument UI callbacks into one function object: each constructor
 * fixes caseIndex and stores its arguments in five untyped slots, and invoke casts those slots
 * back to the types its case expects. Cases 0 and 1 are reachable only through the constructor
 * that takes caseIndex explicitly, while the other three constructors pin cases 2, 3 and 4. Cases
 * 1 and 3 launch work in a CoroutineScope, case 2 computes which DriverFlowState to show from
 * login, user and registration state, and case 4 stores a chosen city. Because every read is a
 * cast, a slot holding the wrong type for its case fails only at runtime.
 */
package app.driver3

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.driver.ui.submitPhoneNumber
import app.driver2.ShipmentRepository
import app.driver2.UserRepository
import androidx.compose.ui.hapticfeedback.HapticFeedback as KeyboardController
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.navigation.NavController
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.User
import com.seltetix.core.models.isDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared no-argument callback; [caseIndex] selects which behaviour runs.
 */
class DriverFlowLambda private constructor(val caseIndex: Int, val firstState: Any?, val context: Any?, val callback: Any?, val secondState: Any?, val thirdState: Any?) : () -> Any? {

    /**
     * Generic entry used for cases 0 and 1. For case 0, context must be a Context, callback the
     * (Context, Activity, String) handler, firstState a Boolean state, and secondState and
     * thirdState String? states. For case 1, context is the optional String, callback the
     * CoroutineScope, secondState the ShipmentRepository and thirdState the Shipment.
     */
    constructor(context: Any?, callback: Any?, firstState: MutableState<*>, secondState: Any?, thirdState: Any?, caseIndex: Int) : this(caseIndex, firstState = firstState, context = context, callback = callback, secondState = secondState, thirdState = thirdState)

    /**
     * Fixes case 4, which invoke reaches through its else branch: thirdState is the city,
     * firstState receives it and secondState is set to false.
     */
    constructor(callback: KeyboardController, thirdState: String, context: Context, firstState: MutableState<String>, secondState: MutableState<Boolean>) : this(4, firstState = firstState, context = context, callback = callback, secondState = secondState, thirdState = thirdState)

    /**
     * Fixes case 3. The scope is stored in context, the NavController in callback and the
     * repository in thirdState, which is where case 3 reads them back.
     */
    constructor(scope: CoroutineScope, navigator: NavController, repository: UserRepository, firstState: MutableState<DriverRegistrationData?>, secondState: MutableState<DriverFlowState>) : this(3, firstState = firstState, context = scope, callback = navigator, secondState = secondState, thirdState = repository)

    /**
     * Fixes case 2. firstState is the logged-in flag, secondState the user, thirdState an extra
     * Boolean gate, context the current flow state and callback the registration data.
     */
    constructor(firstState: MutableState<*>, secondState: MutableState<*>, thirdState: MutableState<*>, context: MutableState<*>, callback: MutableState<*>) : this(2, firstState = firstState, context = context, callback = callback, secondState = secondState, thirdState = thirdState)

    /**
     * Every case returns Unit except case 2, which returns the DriverFlowState to show.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                submitPhoneNumber(
                    context as Context,
                    callback as (Context, Activity, String) -> Unit,
                    firstState as MutableState<Boolean>,
                    secondState as MutableState<String?>,
                    thirdState as MutableState<String?>
                )
                return Unit
            }
            1 -> {
                // Nothing starts while value is null or the in-progress flag is already true. This
                // code only reads the flag, so whatever sets it decides how long later calls are
                // ignored.
                val value = context as String?
                if (value != null) {
                    val inProgress = firstState as MutableState<Boolean>
                    if (!inProgress.value) {
                        val shipmentRepository = secondState as ShipmentRepository
                        val shipment = thirdState as Shipment
                        val task = ShipmentCancelTask(inProgress, shipmentRepository, shipment, value)
                        (callback as CoroutineScope).launch { task.run() }
                    }
                }
                return Unit
            }
            2 -> {
                val isLoggedIn = (firstState as MutableState<Boolean>).value
                val user = secondState as MutableState<User?>
                val flowState = context as MutableState<DriverFlowState?>

                // A logged-in session with no user loaded yet, the thirdState flag true and a flow
                // not on otp goes straight to whatsappSignUp. This takes priority over the loading
                // state that the when below would pick for a null user.
                return if (isLoggedIn && user.value == null && (thirdState as MutableState<Boolean>).value && flowState.value != DriverFlowState.otp) {
                    DriverFlowState.whatsappSignUp
                } else {
                    // Otherwise the checks run in order. An otp screen is kept even when logged
                    // out, and login, loading and suspension are all decided before any approval
                    // status is read.
                    val loggedIn = (firstState as MutableState<Boolean>).value
                    val userValue = user.value
                    val registrationState = callback as MutableState<DriverRegistrationData?>
                    val registration = registrationState.value
                    val status = registration?.status
                    val lastStepIndex = registration?.lastStepIndex
                    val currentState = flowState.value
                    when {
                        currentState == DriverFlowState.otp -> DriverFlowState.otp
                        !loggedIn -> DriverFlowState.login
                        userValue == null -> DriverFlowState.loading
                        // Only an explicit "suspended" account status opens the suspension screen.
                        userValue.accountStatus.equals(
                            "suspended",
                            ignoreCase = true
                        ) -> DriverFlowState.suspended
                        else -> {
                            // The user's approvalStatus wins over the registration status, and
                            // with both missing the text is empty. For example, a null
                            // approvalStatus with status raw "draft" and lastStepIndex 2 gives
                            // resumeRegistration, while a null lastStepIndex counts as 0 and gives
                            // whatsappSignUp.
                            val rawApproval = userValue.approvalStatus ?: status?.raw ?: ""
                            // Trimming and lower-casing make " Approved " match "approved"; any
                            // unrecognized value is handled the same way as "draft".
                            val approval = rawApproval.trim().lowercase()
                            if (isDriver(userValue)) {
                                when (approval) {
                                    "approved" -> DriverFlowState.main
                                    "rejected", "more_info_needed", "pending" -> DriverFlowState.pendingApproval
                                    "draft" -> if ((lastStepIndex ?: 0) > 0) DriverFlowState.resumeRegistration else DriverFlowState.whatsappSignUp
                                    else -> if ((lastStepIndex ?: 0) > 0) DriverFlowState.resumeRegistration else DriverFlowState.whatsappSignUp
                                }
                            } else {
                                when (approval) {
                                    "approved" -> DriverFlowState.main
                                    "rejected", "more_info_needed", "pending" -> DriverFlowState.pendingApproval
                                    "draft" -> if ((lastStepIndex ?: 0) > 0) DriverFlowState.resumeRegistration else DriverFlowState.whatsappSignUp
                                    else -> if ((lastStepIndex ?: 0) > 0) DriverFlowState.resumeRegistration else DriverFlowState.whatsappSignUp
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                // Without a signed-in Firebase user nothing is launched, and the call just returns
                // Unit.
                val uid = FirebaseAuth.getInstance().currentUser?.uid
                if (uid != null) {
                    val flagState = firstState as MutableState<DriverRegistrationData?>
                    val userState = secondState as MutableState<DriverFlowState>
                    val navigator = callback as NavController
                    val userRepository = thirdState as UserRepository
                    // The uid is read on the calling thread and handed to the task before the
                    // coroutine starts.
                    val task = RegistrationResumeTask(navigator, userRepository, uid, flagState, userState)
                    (context as CoroutineScope).launch { task.run() }
                }
                return Unit
            }
            else -> {
                (callback as KeyboardController).performHapticFeedback(HapticFeedbackType.TextHandleMove)
                // Updates the city state, clears the secondState flag and saves the city under
                // driver.intercity.fromCity in driver_prefs. Because apply() writes
                // asynchronously, the in-memory state changes first and the disk write may finish
                // later.
                val cityState = firstState as MutableState<String>
                val city = thirdState as String
                cityState.value = city
                (secondState as MutableState<Boolean>).value = false
                (context as Context).getSharedPreferences("driver_prefs", 0).edit().putString("driver.intercity.fromCity", city).apply()
                return Unit
            }
        }
    }
}
