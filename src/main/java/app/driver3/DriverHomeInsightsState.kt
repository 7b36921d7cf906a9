/*
 * Groups the active quests, a string-keyed map of nullable quest progress and an optional earnings
 * summary into one value.
 */
package app.driver3

import com.seltetix.core.models.Quest as DriverQuest
import com.seltetix.core.models.QuestProgress as DriverQuestProgress

data class DriverHomeInsightsState(
    val activeQuests: List<DriverQuest>,
    val questProgressMap: Map<String, DriverQuestProgress?>,
    val earningsSummary: DriverEarningsSummary?
)
