package app.driver2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<Any?>.observeLambda(
    repository: DriverRegistrationRepository,
    key: String,
) {
    val listener = UiActionDispatcher(this, 1)
    // Suspends until the channel closes, then runs ListenerCleanup built from the observeByUserId
    // result.
    awaitClose(ListenerCleanup(repository.observeByUserId(key) { listener(it) }, 0))
}
