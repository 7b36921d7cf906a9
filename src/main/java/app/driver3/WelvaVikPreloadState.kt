package app.driver3

import com.seltetix.core.models.WelvaVikCampaign
import com.seltetix.core.models.WelvaVikProgress

/**
 * Bonus data for one user. The defaults give an idle state: no user, no data, not loading, no
 * error.
 */
public data class WelvaVikPreloadState(
    public val userId: String? = null,
    public val campaign: WelvaVikCampaign? = null,
    public val progress: WelvaVikProgress? = null,
    public val transactions: List<WelvaVikTransaction> = emptyList(),
    public val activeQuests: List<WelvaVikQuest> = emptyList(),
    public val questProgress: Map<String, WelvaVikQuestProgress> = emptyMap(),
    public val loading: Boolean = false,
    public val error: String? = null,
)
