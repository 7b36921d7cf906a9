package app.driver3

import com.seltetix.core.models.User

/**
 * Looks up [query] through [AppStateHolder.profileRepo] and returns
 * the repository's result.
 */
class StringRequestAction(private val query: String) {
    suspend fun run(): User? {
        return AppStateHolder.profileRepo.getUser(query)
    }
}
