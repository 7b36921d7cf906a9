package app.driver3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.driver2.DriverRegistrationRepository
import app.driver2.DriverRepository
import com.seltetix.core.models.DriverRegistrationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The documents screen's button. Outside editing it opens the form ([editing] set). In the form it
 * saves the vehicle details: every field is required (else [message] shows [missingMessage]); the
 * registration takes them as its vehicle step and the driver's vehicle the same values (as the
 * vehicle step's save does), then the registration is read again and the form closes. [saving] is
 * set while the save runs; a failure shows its message.
 */
class SubmitRegistrationAction(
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
        if (!editing.value) {
            editing.value = true
            return
        }
        val data = registration.value ?: return
        val fields = listOf(make, model, plate, color, year).map { it.value.trim() }
        if (fields.any { it.isEmpty() }) {
            message.value = missingMessage
            return
        }
        keyboard?.hide()
        message.value = null
        saving.value = true
        scope.launch {
            try {
                val builtYear = fields[4].toIntOrNull() ?: data.vehicleYear
                registrations.updateRegistrationFields(
                    data.id,
                    mapOf(
                        "vehicleMake" to fields[0],
                        "vehicleModel" to fields[1],
                        "licensePlateNumber" to fields[2],
                        "vehicleColor" to fields[3],
                        "vehicleYear" to builtYear,
                        "lastStepIndex" to maxOf(data.lastStepIndex, 4),
                    ),
                )
                drivers.updateFields(
                    data.userId,
                    mapOf(
                        "vehicle.make" to fields[0],
                        "vehicle.model" to fields[1],
                        "vehicle.licensePlate" to fields[2],
                        "vehicle.color" to fields[3],
                        "vehicle.year" to builtYear,
                    ),
                )
                registration.value = registrations.fetchByUserId(data.userId)
                editing.value = false
            } catch (e: Exception) {
                message.value = e.localizedMessage
            } finally {
                saving.value = false
            }
        }
    }
}
