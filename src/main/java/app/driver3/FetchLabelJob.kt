/*
 * Loads driver stats for a given key from the shared repository.
 */
package app.driver3

private class FetchLabelJob(private val key: String) {
    suspend operator fun invoke() =
        AppStateHolder.driverStatsRepository
            .loadDriverStats(key)
}
