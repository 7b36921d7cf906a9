package app.driver3

/** The safety settings state, under the name the session and the globals use. */
typealias SafetySettingsUiState = DriverSafetySettingsUiState
