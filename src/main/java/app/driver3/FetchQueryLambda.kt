/*
 * Suspending action that asks the repository to fetch for the given query, discarding any
 * exception the fetch throws.
 */
package app.driver3

import payments.RefreshCallback
import kotlinx.coroutines.CoroutineScope

private class FetchQueryLambda(
    private val repository: RefreshCallback,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            repository.fetch(query)
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
