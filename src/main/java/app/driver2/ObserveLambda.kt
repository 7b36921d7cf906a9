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

/** The driver registration of [userId] as it changes (null when there is none): observeLambda's listener as a flow. */
fun observeRegistration(repository: DriverRegistrationRepository, userId: String): kotlinx.coroutines.flow.Flow<Any?> =
    kotlinx.coroutines.flow.callbackFlow { observeLambda(repository, userId) }
