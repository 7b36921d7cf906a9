/*
 * Runs as a suspend block but does no suspending work; it copies the preloaded user and stats into
 * the Compose states given at construction.
 */
package app.driver3

import com.seltetix.core.models.DriverStats
import com.seltetix.core.models.User
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LoadUserStats(private val preloadState: DriverProfilePreloadState,
    private val userState: MutableState<User?>,
    private val statsState: MutableState<DriverStats?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.fillUserFromPreload(preloadState = preloadState, userState = userState, statsState = statsState)
    }
    /**
     * Each value is written only when it is non-null, so a missing preload value leaves whatever
     * the state already holds instead of clearing it.
     */
    private fun fillUserFromPreload(preloadState: DriverProfilePreloadState, userState: MutableState<User?>, statsState: MutableState<DriverStats?>) {
        val user = preloadState.user
        if (user != null) {
            userState.value = user
        }
        val stats = preloadState.stats
        if (stats != null) {
            statsState.value = stats
        }
    }
}
