package com.seltetix.core.models

import java.util.Date

/** How far the driver is with one task of a campaign. */
data class WelvaVikTaskProgress(
    val taskId: String = "",
    val currentValue: Double = 0.0,
    val targetValue: Double = 0.0,
    val completed: Boolean = false,
    val updatedAt: Date? = null,
)
