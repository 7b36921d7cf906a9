/*
 * Ignores its scope and returns the active campaign fetched through AppStateHolder's campaign
 * repository.
 */
package app.driver3

import kotlinx.coroutines.CoroutineScope

class SuspendFetchLambda : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        return AppStateHolder.campaignRepository.fetchActiveCampaign()
    }
}
