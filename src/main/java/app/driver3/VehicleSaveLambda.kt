/*
 * Saves the vehicle step of driver registration by writing the form's make, model, plate, color
 * and year twice: first onto the registration record with lastStepIndex 4, then onto the driver
 * record under dotted vehicle keys. After both writes it gives a long-press haptic, reloads the
 * registration into driverState and clears loadingState. Any exception goes to errorState instead,
 * and the saving dialog is hidden on every path. Because the class is a suspend function of
 * CoroutineScope, an instance can be handed straight to a coroutine launcher.
 */
package app.driver3

import app.driver2.DriverRegistrationRepository
import app.driver2.DriverRepository
import app.ui.common.AppUiUtils
import androidx.compose.ui.hapticfeedback.HapticFeedback as KeyboardController
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.seltetix.core.models.DriverRegistrationData

/**
 * Saves the vehicle information step of the driver registration.
 */

internal class VehicleSaveLambda(
    private val driverRegistrationRepository: DriverRegistrationRepository,
    private val vehicleApi: DriverRepository,
    private val vehicleId: String,
    private val navigator: KeyboardController,
    private val vehicleMakeState: androidx.compose.runtime.MutableState<String?>,
    private val vehicleModelState: androidx.compose.runtime.MutableState<String?>,
    private val licensePlateState: androidx.compose.runtime.MutableState<String?>,
    private val vehicleColorState: androidx.compose.runtime.MutableState<String?>,
    private val vehicleYearState: androidx.compose.runtime.MutableState<String>,
    private val driverState: androidx.compose.runtime.MutableState<DriverRegistrationData?>,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val errorState: androidx.compose.runtime.MutableState<String?>,
    private val isSaving: androidx.compose.runtime.MutableState<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * driverState must be set before this runs; if it is null the !! throws and control goes to
     * the catch block.
     */
    suspend operator fun invoke() {
        try {
            val driver = driverState.value!!
            // A year field of "2018" gives 2018; a blank or non-numeric entry such as "20a8" keeps
            // the year already on the registration.
            val yearInt = vehicleYearState.value.toIntOrNull() ?: driver.vehicleYear
            
            // If this first write throws, the driver record below is left unchanged.
            driverRegistrationRepository.updateRegistrationFields(
                id = driver.id,
                map = mapOf(
                    "vehicleMake" to vehicleMakeState.value,
                    "vehicleModel" to vehicleModelState.value,
                    "licensePlateNumber" to licensePlateState.value,
                    "vehicleColor" to vehicleColorState.value,
                    "vehicleYear" to yearInt,
                    "lastStepIndex" to 4
                )
            )
            
            // Mirror the vehicle fields onto the driver record, re-reading the form after the first save
            val currentDriver = driverState.value!!
            // The first write suspends, so the form states are read again here and each record
            // gets whatever its own read found.
            val currentYearInt = vehicleYearState.value.toIntOrNull() ?: currentDriver.vehicleYear
            
            // The plate field fills both licensePlate and licensePlateDigits, while city and
            // letter come from the registration record; vehicleId serves as the driver id.
            vehicleApi.updateFields(
                driverId = vehicleId,
                fields = mapOf(
                    "vehicle.make" to vehicleMakeState.value,
                    "vehicle.model" to vehicleModelState.value,
                    "vehicle.licensePlate" to licensePlateState.value,
                    "vehicle.licensePlateCity" to currentDriver.licensePlateCity,
                    "vehicle.licensePlateLetter" to currentDriver.licensePlateLetter,
                    "vehicle.licensePlateDigits" to licensePlateState.value,
                    "vehicle.color" to vehicleColorState.value,
                    "vehicle.year" to currentYearInt
                )
            )
            
            navigator.performHapticFeedback(HapticFeedbackType.LongPress)
            // Reloading replaces the form's view of the driver with what is stored, looked up by
            // vehicleId.
            driverState.value = driverRegistrationRepository.fetchByUserId(vehicleId)
            // Loading is cleared only on success; after an exception it keeps its value.
            loadingState.value = false
        } catch (e: Exception) {
            errorState.value = e.localizedMessage
        } finally {
            // Runs after success or failure, so the saving dialog is always hidden.
            AppUiUtils.setDialogVisible(isSaving, false)
        }
    }

    /** As the coroutine body the registration's vehicle step launches; [completion] is the compiled lambda's and unused. */
    constructor(
        driverRegistrationRepository: DriverRegistrationRepository, vehicleApi: DriverRepository, vehicleId: String,
        navigator: KeyboardController,
        vehicleMakeState: androidx.compose.runtime.MutableState<String?>,
        vehicleModelState: androidx.compose.runtime.MutableState<String?>,
        licensePlateState: androidx.compose.runtime.MutableState<String?>,
        vehicleColorState: androidx.compose.runtime.MutableState<String?>,
        vehicleYearState: androidx.compose.runtime.MutableState<String>,
        driverState: androidx.compose.runtime.MutableState<DriverRegistrationData?>,
        loadingState: androidx.compose.runtime.MutableState<Boolean>,
        errorState: androidx.compose.runtime.MutableState<String?>,
        isSaving: androidx.compose.runtime.MutableState<Boolean>,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : this(driverRegistrationRepository, vehicleApi, vehicleId, navigator, vehicleMakeState, vehicleModelState,
        licensePlateState, vehicleColorState, vehicleYearState, driverState, loadingState, errorState, isSaving)

    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
}
