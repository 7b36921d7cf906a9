package app.driver3

import kotlinx.coroutines.CoroutineScope

// Loads the list for [label] into the shared state; on failure keeps the old state and records the error message.
class LoadPagesLambda(
    private val label: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both branches assign the state; success replaces it with a fresh RideState for this
        // label.
        RideStore.state.value = try {
            val repo = RideStore.repository
            val rides = repo.observeRides(label)
            RideState(label, rides)
        } catch (e: Throwable) {
            // Keeps the previous label and rides; error may be null if the exception has no
            // message.
            RideStore.state.value.copy(error = e.localizedMessage)
        }
    }
}
