/*
 * Resets the user's approval to draft, then picks the registration screen from the stored step
 * index. It navigates there with the back stack cleared.
 */
package app.driver3

import androidx.navigation.NavController as L_2
import androidx.compose.runtime.MutableState
import app.driver2.UserRepository
import app.driver3.DriverFlowState as UserStatus
import com.seltetix.core.models.DriverRegistrationData

class RegistrationResumeTask(
    private val navigator: L_2,
    private val repository: UserRepository,
    private val userId: String,
    private val registrationData: MutableState<DriverRegistrationData?>,
    private val stepState: MutableState<UserStatus>,
) {
    suspend fun run() {
        // A failed reset does not stop navigation.
        runCatching {
            repository.resetApprovalToDraft(userId)
        }
        val data = registrationData.value
        // A stored lastStepIndex of 3 resumes registration; null data or an index of 0 or below
        // leads to WhatsApp sign-up.
        val shouldResume = data != null && data.lastStepIndex > 0
        stepState.value =
            if (shouldResume) UserStatus.resumeRegistration else UserStatus.whatsappSignUp
        navigator.navigate(
            if (shouldResume) "resumeRegistration" else "whatsappSignUp",
            { popUpTo(navigator.graph.id) { inclusive = true } },
        )
    }
}
