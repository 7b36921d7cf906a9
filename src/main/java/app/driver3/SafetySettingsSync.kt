/*
 * Copies a SafetySettings snapshot into a new SafetySettingsUiState and publishes it by assigning
 * SafetySettingsHolder.state, replacing the value held there before.
 */
package app.driver3

import com.seltetix.core.models.SafetySettings

class SafetySettingsSync(private val settings: SafetySettings) {

    suspend fun run() {
        val stateFlow = SafetySettingsHolder.state
        val uiState = SafetySettingsUiState(
            speedLimitKph = settings.speedLimitKph,
            isSpeedLimitEnabled = settings.isSpeedLimitEnabled,
            lastUpdatedAt = settings.updatedAt,
            lastUpdatedBy = settings.updatedBy
        )
        stateFlow.value = uiState
    }
}
