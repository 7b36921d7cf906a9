package app.driver3

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

 class LoadUserDataCoroutine(
    private val query: String
) {
    private lateinit var label: String

    suspend fun run(scope: CoroutineScope) {
        label = query
        try {
            val (user, txList) = coroutineScope {
                // Both requests run in parallel on the IO dispatcher
                val userDef = async(Dispatchers.IO) { StringRequestAction(label).run() }
                val txDef = async(Dispatchers.IO) {
                    SearchResultsLoader(label)()
                }
                // Both requests start before either await, so they overlap. coroutineScope
                // rethrows a failure from either one into the catch below.
                userDef.await() to txDef.await()
            }
            AppStateHolder.filterState.value = DriverWalletPreloadState(
                userId = label,
                user = user,
                transactions = txList
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // On failure only loading and error change, and the previously loaded user and
            // transactions stay in the state.
            AppStateHolder.filterState.value =
                AppStateHolder.filterState.value.copy(
                    loading = false,
                    error = e.localizedMessage
                )
        }
    }
}
