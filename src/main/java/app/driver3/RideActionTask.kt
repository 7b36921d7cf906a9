/*
 * Submits a ride action and reports the outcome through Compose state. messageState is cleared and
 * loadingState set at the start, and finally resets loadingState whatever the outcome. The message
 * sent is built from resId and template.
 */
package app.driver3

import data.RideActionException
import data.RideApi
import kotlinx.coroutines.CoroutineScope

class RideActionTask(
    val api: app.driver2.RideChatRepository,
    val rideId: String,
    val driverId: String,
    val template: String,
    val resId: Int,
    val successMessage: String,
    val errorMessage: String,
    val loadingState: androidx.compose.runtime.MutableState<Any?>,
    val messageState: androidx.compose.runtime.MutableState<Any?>,
    val resultState: androidx.compose.runtime.MutableState<Any?>,
    val successState: androidx.compose.runtime.MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        messageState.value = null
        try {
            // A normal return sets resultState to an empty string. A RideActionException sets
            // successState to true and shows successMessage, and any other Exception shows
            // errorMessage.
            RideApi.submit(api, rideId, driverId, M7.l_2.o0(resId, template))
            resultState.value = ""
        } catch (e: RideActionException) {
            successState.value = true
            messageState.value = successMessage
        } catch (e: Exception) {
            messageState.value = errorMessage
        } finally {
            loadingState.value = false
        }
    }
}
