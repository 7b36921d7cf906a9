/*
 * An immutable snapshot of one user's preloaded campaign data together with loading and error
 * flags. Every field has a null, false or empty default, so WelvaVikPreloadState() with no
 * arguments is a valid blank state. Because all fields are val, any change needs copy.
 */
package app.driver3

import com.seltetix.core.models.WelvaVikCampaign
import com.seltetix.core.models.WelvaVikProgress
import com.seltetix.core.models.Quest as WelvaVikQuest
import com.seltetix.core.models.QuestProgress as WelvaVikQuestProgress
import com.seltetix.core.models.Transaction as WelvaVikTransaction

public data class WelvaVikPreloadState(
    public val userId: String? = null,
    public val campaign: WelvaVikCampaign? = null,
    public val progress: WelvaVikProgress? = null,
    public val transactions: List<WelvaVikTransaction> = emptyList(),
    public val activeQuests: List<WelvaVikQuest> = emptyList(),
    public val questProgress: Map<String, WelvaVikQuestProgress> = emptyMap(),
    public val isLoading: Boolean = false,
    public val error: String? = null,
)
