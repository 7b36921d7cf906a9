package com.seltetix.core.models

import java.util.Date

/** A document of `bonus_campaign_progress`: the driver's standing in one campaign. */
data class WelvaVikProgress(
    val campaignId: String = "",
    val driverId: String = "",
    val joined: Boolean = false,
    val status: String = "not_joined",
    val joinedAt: Date? = null,
    val completedAt: Date? = null,
    val rewardGrantedAt: Date? = null,
    val metrics: Map<String, Double> = emptyMap(),
    val taskProgress: List<WelvaVikTaskProgress> = emptyList(),
)
