/*
 * Loads the driver's registration record into Compose state and copies its vehicle fields into
 * separate state holders. The loading flag is raised around the request, and any exception's
 * message goes to errorMessage. A null driverId returns before any state is touched.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import app.driver2.DriverRegistrationRepository
import com.seltetix.core.models.DriverRegistrationData

class VehicleDetailsLoader(
    private val driverId: String?,
    private val registrationService: DriverRegistrationRepository,
    private val loadingFlag: MutableState<Boolean>,
    private val registrationData: MutableState<DriverRegistrationData?>,
    private val vehiclePhotoUrl: MutableState<String?>,
    private val vehicleInfoLoaded: MutableState<Boolean>,
    private val vehicleMake: MutableState<String?>,
    private val vehicleModel: MutableState<String?>,
    private val licensePlateNumber: MutableState<String?>,
    private val vehicleColor: MutableState<String?>,
    private val vehicleYear: MutableState<String?>,
    private val errorMessage: MutableState<String?>
) {
    suspend fun load() {
        val currentDriverId = driverId ?: return
        setSheetVisible(loadingFlag, true)
        try {
            registrationData.value = registrationService.fetchByUserId(currentDriverId)

            // A null record leaves the photo URL and vehicle fields at their previous values.
            registrationData.value?.let { data ->
                vehiclePhotoUrl.value = data.vehiclePhotoUrl

                // Because of vehicleInfoLoaded, the vehicle fields are filled only on the first
                // successful load, so later loads never overwrite values already in state, while
                // the photo URL above is refreshed every time.
                if (!vehicleInfoLoaded.value) {
                    vehicleMake.value = data.vehicleMake
                    vehicleModel.value = data.vehicleModel
                    licensePlateNumber.value = data.licensePlateNumber
                    vehicleColor.value = data.vehicleColor
                    vehicleYear.value = data.vehicleYear.toString()
                    vehicleInfoLoaded.value = true
                }
            }
        } catch (ex: Exception) {
            errorMessage.value = ex.localizedMessage
        } finally {
            // This is in finally so the loading flag is reset when the fetch throws as well.
            setSheetVisible(loadingFlag, false)
        }
    }
}
