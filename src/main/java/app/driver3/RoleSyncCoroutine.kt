/*
 * Writes a session's world list to both the user and the driver repositories, with roles taken
 * from the optional user.
 */
package app.driver3

import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.User
import kotlinx.coroutines.CoroutineScope

internal class RoleSyncCoroutine(
    val sessionId: String,
    val items: List<DriverWorld>,
    val user: User?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each step runs on its own; failures are ignored.
        runCatching {
            // A null user still writes the worlds, with an empty role list.
            val roles = user?.roles.orEmpty()
            AppServices.userRepository.setUserWorlds(sessionId, items, roles)
        }
        runCatching {
            AppServices.driverRepository.updateDriverWorlds(sessionId, items)
        }
    }
}
