package com.seltetix.core.models

import java.util.Date

/** A bonus campaign of `driver_bonus_campaigns`: texts in English and Arabic, blocks and tasks. */
data class WelvaVikCampaign(
    val id: String = "",
    val isActive: Boolean = false,
    val enabled: Boolean = true,
    val title: String = "",
    val titleAr: String = "",
    val subtitle: String = "",
    val subtitleAr: String = "",
    val description: String = "",
    val descriptionAr: String = "",
    val accentHex: String = "",
    val rewardAmount: Double = 0.0,
    val rewardLabel: String = "",
    val rewardLabelAr: String = "",
    val startButtonText: String = "",
    val startButtonTextAr: String = "",
    val joinedButtonText: String = "",
    val joinedButtonTextAr: String = "",
    val completedButtonText: String = "",
    val completedButtonTextAr: String = "",
    val startsAt: Date? = null,
    val endsAt: Date? = null,
    val blocks: List<WelvaVikBlock> = emptyList(),
    val tasks: List<WelvaVikTask> = emptyList(),
)
