package app.driver3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.driver2.UserRepository
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.core.models.User
import com.seltetix.driver.R
import kotlinx.coroutines.CoroutineScope

/**
 * The nav graph's pendingApproval destination: where the registration stands (the user's approval status, else the
 * registration's), the reason of a refusal, and, unless it is only under review, the way back into the registration
 * (DriverFlowLambda case 3 resets the approval to draft and resumes); support on WhatsApp.
 */
class DriverRegistrationScreen(
    private val scope: CoroutineScope,
    private val userRepository: UserRepository,
    private val registrationState: MutableState<Any?>,
    private val navController: NavHostController,
    private val onAction: Function1<Any?, Unit>,
    private val approvalState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val sessionState: MutableState<Any?>,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val registration = registrationState.value as DriverRegistrationData?
        val status = ((approvalState.value as User?)?.approvalStatus ?: registration?.status?.raw ?: "pending").trim().lowercase()
        val context = LocalContext.current
        val resume = remember(navController) {
            DriverFlowLambda(this.scope, navController, userRepository, registrationState as MutableState<DriverRegistrationData?>,
                sessionState as MutableState<DriverFlowState>)
        }
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            val (title, body) = when (status) {
                "rejected" -> R.string.reg_status_pushover_rejected_title to R.string.reg_status_pushover_rejected_descriptions
                "more_info_needed" -> R.string.reg_status_pushover_more_info_title to R.string.reg_status_pushover_more_info_description
                else -> R.string.document_status_pending to R.string.registration_pending_body
            }
            Text(stringResource(title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Text(stringResource(body))
            registration?.rejectionReason?.takeIf { status != "pending" }?.let { Text(it) }
            if (status != "pending") Button(onClick = { resume() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.registration_update_action)) }
            OutlinedButton(onClick = { openDriverSupportWhatsApp(context) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.driver_support_title)) }
        }
    }

    /** The destination's Function4 (scope, entry, composer, changed): hands on to the composable invoke above. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = composeBody(p3) { invoke(p1 as AnimatedContentScope, p2 as NavBackStackEntry) }
}
