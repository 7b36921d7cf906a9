/*
 * Holds the safety settings screen's speed limit values, defaulting to
 * SafetySettings.defaultSettings, plus an optional last-update time and author.
 */
package app.driver3

import com.seltetix.core.models.SafetySettings
import java.util.Date

data class DriverSafetySettingsUiState(
    val speedLimitKph: Double = SafetySettings.defaultSettings.speedLimitKph,
    val isSpeedLimitEnabled: Boolean = SafetySettings.defaultSettings.isSpeedLimitEnabled,
    val lastUpdatedAt: Date? = null,
    val lastUpdatedBy: String? = null
)
