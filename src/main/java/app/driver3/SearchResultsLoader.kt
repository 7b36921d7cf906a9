/*
 * Searches trips for the query through the shared repository and returns them sorted with
 * ItemComparator(9).
 */
package app.driver3

import util.CollectionUtils2

class SearchResultsLoader(private val query: String) {
    suspend operator fun invoke() = AppStateHolder.tripRepository.search(query).let { allTrips ->
        CollectionUtils2.sortedWith(ItemComparator(9), allTrips)
    }
}
