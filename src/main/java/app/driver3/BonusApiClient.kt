package app.driver3

import app.firebase.FirebaseProvider
import com.seltetix.core.models.Quest
import com.seltetix.core.models.QuestProgress
import com.seltetix.core.models.Transaction
import com.seltetix.core.models.WelvaVikCampaign
import com.seltetix.core.models.WelvaVikProgress

/** The bonus screen's sources, read through the repositories AppStateHolder holds. */
class BonusApiClient {
    suspend fun getActiveBonusCampaign(): WelvaVikCampaign? = AppStateHolder.eventFlowHolder.fetchActiveCampaign()

    /** The user's wallet transactions, in the wallet's order. */
    suspend fun getRidesList(userId: String): List<Transaction> = SearchResultsLoader(userId)()

    suspend fun listIncentiveTransactions(): List<Quest> = AppStateHolder.ratingRepo.fetchActiveQuests()

    /** The user's quest progress keyed by quest id; a duplicate id keeps the last entry. */
    suspend fun listIncentiveQuestProgress(userId: String): Map<String, QuestProgress> =
        AppStateHolder.ratingRepo.fetchQuestProgress(userId).associateBy { it.questId }

    /** The signed-in driver's progress in the active campaign; null when signed out or without a campaign. */
    suspend fun getBonusProgress(): WelvaVikProgress? {
        val uid = FirebaseProvider.auth.currentUser?.uid ?: return null
        val campaign = getActiveBonusCampaign() ?: return null
        return AppStateHolder.eventFlowHolder.fetchProgress(uid, campaign.id)
    }
}

private val bonusApiClient = BonusApiClient()

val AppStateHolder.apiClient: BonusApiClient get() = bonusApiClient

/** The bonus data BonusLoader publishes. */
internal val AppStateHolder.bonusPreloadState get() = settingsState

/** Reloads the driver's profile, rides and wallet; with force even what is loaded or loading. */
fun AppStateHolder.refresh(userId: String, force: Boolean) {
    setSearchQuery(userId, force)
    setFilterTags(userId, force)
    setSortOrder(userId, force)
}
