package app.driver3

import kotlinx.coroutines.flow.MutableStateFlow

/** The driver's safety settings as the screens read them: the shared state in [AppGlobals.navDestinations]. */
object SafetySettingsHolder {
    @Suppress("UNCHECKED_CAST")
    val state: MutableStateFlow<DriverSafetySettingsUiState>
        get() = AppGlobals.navDestinations as MutableStateFlow<DriverSafetySettingsUiState>
}
