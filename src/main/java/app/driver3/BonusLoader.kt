/*
 * Fetches a campaign's bonus data in parallel on the IO dispatcher and publishes it as one
 * WelvaVikPreloadState in AppStateHolder.bonusPreloadState. Four requests start together. The
 * progress request waits for the campaign, because the campaign result decides whether the server
 * is called for progress. A failure keeps the earlier data, clears isLoading and records the
 * error, while cancellation is passed on.
 */
package app.driver3

import com.seltetix.core.models.WelvaVikProgress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class BonusLoader(private val campaignId: String) {
    /**
     * As a member extension, load needs a BonusLoader in context and a CoroutineScope receiver to
     * be called.
     */
    suspend fun CoroutineScope.load() {
        try {
            // The requests run in a child scope, so a failed one ends here rather than failing the
            // caller's scope.
            coroutineScope {
                // All four requests are started before any await, so they run at the same time.
                val campaignD = async(Dispatchers.IO) { AppStateHolder.apiClient.getActiveBonusCampaign() }
                val txsD = async(Dispatchers.IO) { AppStateHolder.apiClient.getRidesList(campaignId) }
                val questsD = async(Dispatchers.IO) { AppStateHolder.apiClient.listIncentiveTransactions() }
                val questProgressD = async(Dispatchers.IO) { AppStateHolder.apiClient.listIncentiveQuestProgress(campaignId) }
                val campaign = campaignD.await()
                // With no active campaign, no request is made and an empty progress for campaignId
                // is used instead.
                val progress = async(Dispatchers.IO) {
                    if (campaign != null) AppStateHolder.apiClient.getBonusProgress()
                    else WelvaVikProgress(campaignId ?: "")
                }.await()
                val txs = txsD.await()
                val quests = questsD.await()
                val questProgress = questProgressD.await()
                // The state is written once, only after every result has arrived.
                AppStateHolder.bonusPreloadState.value = WelvaVikPreloadState(
                    userId = campaignId ?: "",
                    campaign = campaign,
                    progress = progress,
                    transactions = txs,
                    activeQuests = quests,
                    questProgress = questProgress,
                    isLoading = false
                )
            }
        } catch (e: Throwable) {
            // Rethrown so the catch does not turn cancellation of the caller into an error state.
            if (e is CancellationException) throw e
            // Keep the current data and record the failure message.
            AppStateHolder.bonusPreloadState.value = AppStateHolder.bonusPreloadState.value.copy(isLoading = false, error = e.localizedMessage)
        }
    }
}
