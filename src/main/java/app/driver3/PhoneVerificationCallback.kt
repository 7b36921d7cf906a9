/*
 * Handles a finished verification request by storing its verification id and phone number in
 * Compose state, switching the driver flow to otp, and then navigating to the "otp" route with
 * launchSingleTop set.
 */
package app.driver3

import C3.L_2
import androidx.compose.runtime.MutableState

class PhoneVerificationCallback(
    private val navController: L_2,
    private val verificationIdState: MutableState<String?>,
    private val phoneState: MutableState<String?>,
    private val statusState: MutableState<DriverFlowState>
) : (String, String, Boolean) -> Unit {
    override fun invoke(verificationId: String, phone: String, successful: Boolean) {
        verificationIdState.value = verificationId
        phoneState.value = phone
        statusState.value = DriverFlowState.otp
        navController.navigate("otp") { launchSingleTop = true }
    }
}
