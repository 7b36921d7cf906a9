package app.driver3

/**
 * Looks up [query] through [AppStateHolder.profileRepo] and returns
 * the repository's result.
 */
class StringRequestAction(private val query: String) {
    suspend fun run(): Any? {
        return AppStateHolder.profileRepo.getUser(query)
    }
}
