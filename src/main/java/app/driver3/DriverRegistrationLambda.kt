/*
 * Fetches a driver's registration record into Compose state as a suspend block, raising loading
 * around the fetch and setting message when no record comes back or the fetch throws.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.DriverRegistrationData
import kotlinx.coroutines.CoroutineScope
import app.driver2.DriverRegistrationRepository
import app.driver.ui.setToggleValue

/** Loads the driver's registration data, showing a message when there is none or loading fails. */
class DriverRegistrationLambda(
    val driverId: String?,
    val driverRepository: DriverRegistrationRepository,
    val fallbackText: String,
    val errorText: String,
    val loading: MutableState<Boolean>,
    val registrationData: MutableState<DriverRegistrationData?>,
    val message: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null driverId returns at once, so loading, registrationData and message stay as they
        // were.
        val id = driverId ?: return
        setToggleValue(loading, true)
        try {
            val fetched = driverRepository.fetchByUserId(id)
            registrationData.value = fetched
            // A null result is still stored, which clears any earlier record, and fallbackText is
            // shown.
            if (registrationData.value == null) {
                message.value = fallbackText
            }
        } catch (error: Exception) {
            message.value = errorText
        } finally {
            // Runs after success and after the catch alike, so loading always drops back to false.
            setToggleValue(loading, false)
        }
    }

}
