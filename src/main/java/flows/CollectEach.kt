package flows

import kotlinx.coroutines.flow.Flow

/** Invented name of kotlinx.coroutines.flow collect with a suspending action. */
suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) = collect { action(it) }
