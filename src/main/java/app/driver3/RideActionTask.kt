package app.driver3

import data.RideActionException
import data.RideApi
import kotlinx.coroutines.CoroutineScope

class RideActionTask(
    val api: RideApi,
    val rideId: String,
    val driverId: String,
    val template: String,
    val resId: Int,
    val successMessage: String,
    val errorMessage: String,
    val loadingState: n0.b0_2,
    val messageState: n0.b0_2,
    val resultState: n0.b0_2,
    val successState: n0.b0_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.setValue(true)
        // The previous message is cleared first, so no stale text shows while the request is in
        // flight.
        messageState.setValue(null)
        try {
            RideApi.submit(api, rideId, driverId, M7.l_2.o0(resId, template))
            resultState.setValue("")
        } catch (e: RideActionException) {
            successState.setValue(true)
            messageState.setValue(successMessage)
        } catch (e: Exception) {
            messageState.setValue(errorMessage)
        } finally {
            // Loading is cleared on every path, including when the coroutine ends by exception.
            loadingState.setValue(false)
        }
    }
}
