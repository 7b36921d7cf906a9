package app.driver3

import androidx.compose.runtime.MutableState
import app.driver2.UserRepository

class UserLoadTask(
    private val repository: UserRepository,
    private val userId: String,
    private val loading: MutableState<Boolean>,
) {
    /**
     * Runs the lookup only for its effect on the repository, then clears the loading flag.
     */
    suspend fun run() {
        // A failed lookup is ignored; loading ends either way.
        runCatching {
            repository.getUser(userId)
        }
        loading.value = false
    }
}
