package app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A theme forced for this run ("dark" or "light"); blank follows the saved setting. */
val driverThemeOverride: MutableState<String> = mutableStateOf("")
