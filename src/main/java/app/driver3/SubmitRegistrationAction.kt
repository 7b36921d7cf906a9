package app.driver3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.driver2.DriverRegistrationRepository
import app.driver2.DriverRepository
import com.seltetix.core.models.DriverRegistrationData
import kotlinx.coroutines.CoroutineScope

/**
 * The documents screen's button, the registration's submit. Outside editing it opens the form ([editing] set). In
 * the form every vehicle detail is required (else [message] shows [missingMessage]); then the registration's vehicle
 * step saves them (DriverRegistrationTask kind 1, with [editing] as its confirmation, then VehicleSaveLambda): on the
 * registration, which moves on to its next step, and on the driver's vehicle; the registration is read again and the
 * form closes. [saving] is set while the save runs; a failure shows its message.
 */
class SubmitRegistrationAction(
    private val haptic: HapticFeedback,
    private val missingMessage: String,
    private val keyboard: SoftwareKeyboardController?,
    private val scope: CoroutineScope,
    private val registration: MutableState<DriverRegistrationData?>,
    private val editing: MutableState<Boolean>,
    private val saving: MutableState<Boolean>,
    private val registrations: DriverRegistrationRepository,
    private val drivers: DriverRepository,
    private val make: MutableState<String>,
    private val model: MutableState<String>,
    private val plate: MutableState<String>,
    private val color: MutableState<String>,
    private val year: MutableState<String>,
    private val message: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val data = registration.value ?: return
        if (editing.value) {
            if (listOf(make, model, plate, color, year).any { it.value.isBlank() }) {
                message.value = missingMessage
                return
            }
            keyboard?.hide()
            message.value = null
        }
        DriverRegistrationTask(data.userId, haptic, scope, registration, editing, saving, registrations, drivers,
            make, model, plate, color, year, message).invoke()
    }
}
