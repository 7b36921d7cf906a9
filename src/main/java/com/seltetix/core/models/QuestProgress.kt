package com.seltetix.core.models

/** A document of `quest_progress`: how far a driver is with a quest. */
data class QuestProgress(
    val questId: String = "",
    val driverId: String = "",
    val progress: Int = 0,
    val completed: Boolean = false,
)
