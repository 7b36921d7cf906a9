package app.driver3

/**
 * Progress entries may map to null, and the earnings summary may be absent.
 */
data class DriverHomeInsightsState(
    val activeQuests: List<DriverQuest>,
    val questProgressMap: Map<String, DriverQuestProgress?>,
    val earningsSummary: DriverEarningsSummary?
)
