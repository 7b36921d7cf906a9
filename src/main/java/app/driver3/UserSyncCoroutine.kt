/*
 * Pushes the driver's identity into DriverSession. A null userId calls updateDriverWorlds with
 * nulls; otherwise the call happens only when userState already holds a user, and nothing is done
 * if it does not.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.User

 class UserSyncCoroutine(
    private val userId: String?,
    private val context: Context,
    private val userState: MutableState<User?>
) {
    suspend fun run() {
        if (userId == null) {
            DriverSession.updateDriverWorlds(context, null, null)
        } else {
            userState.value?.let { DriverSession.updateDriverWorlds(context, userId, it) }
        }
    }
}
