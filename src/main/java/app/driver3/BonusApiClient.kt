package app.driver3

import app.firebase.FirebaseProvider
import com.seltetix.core.models.Quest
import com.seltetix.core.models.QuestProgress
import com.seltetix.core.models.Transaction
import com.seltetix.core.models.WelvaVikCampaign
import com.seltetix.core.models.WelvaVikProgress
import kotlinx.coroutines.coroutineScope

/** The bonus screen's sources, read through the repositories AppStateHolder holds. */
class BonusApiClient {
    /** The active campaign, as SuspendFetchLambda fetches it. */
    suspend fun getActiveBonusCampaign(): WelvaVikCampaign? = coroutineScope { SuspendFetchLambda()(this) as WelvaVikCampaign? }

    /** The user's wallet transactions, in the wallet's order. */
    suspend fun getRidesList(userId: String): List<Transaction> = SearchResultsLoader(userId)()

    suspend fun listIncentiveTransactions(): List<Quest> = AppStateHolder.ratingRepo.fetchActiveQuests()

    /** The user's quest progress keyed by quest id (QuestProgressLoader). */
    suspend fun listIncentiveQuestProgress(userId: String): Map<String, QuestProgress> = coroutineScope { QuestProgressLoader(userId)(this) }

    /** The signed-in driver's progress in the active campaign; null when signed out or without a campaign. */
    suspend fun getBonusProgress(): WelvaVikProgress? {
        val uid = FirebaseProvider.auth.currentUser?.uid ?: return null
        return fetchBonusProgress(getActiveBonusCampaign(), uid)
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
