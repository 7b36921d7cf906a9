package com.seltetix.core.models

import java.util.Date

/** The safety settings the backend sets for drivers: the speed limit alert. */
data class SafetySettings(
    val speedLimitKph: Double = 120.0,
    val isSpeedLimitEnabled: Boolean = true,
    val updatedAt: Date? = null,
    val updatedBy: String? = null,
) {
    companion object {
        @JvmField
        val defaultSettings = SafetySettings()
    }
}
