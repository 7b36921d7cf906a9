package com.seltetix.core.models

import java.util.Date

/**
 * A document of `quests`: a bonus the driver earns by reaching a goal before `endDate`. `targetRides` is the goal the
 * driver's `quest_progress` counts toward (GUESS, marked: the quest card draws progress as a share of it).
 */
data class Quest(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val bonusAmount: Double = 0.0,
    val isActive: Boolean = false,
    val endDate: Date? = null,
    val targetRides: Int = 0,
)
