/*
 * Loads incentives for lookupKey and sets isLoading around the fetch. If the fetch throws, the
 * previous cached result is kept.
 */
package app.driver3

import androidx.compose.runtime.MutableState

internal class LoadStatusLambda(
    private val isLoading: MutableState<Boolean>,
    private val lookupKey: String,
    private val cachedResult: MutableState<DriverIncentivesUiState?>
) {
    suspend operator fun invoke() {
        isLoading.value = true
        cachedResult.value = runCatching { fetchIncentives(lookupKey) }.getOrDefault(cachedResult.value)
        isLoading.value = false
    }
}
