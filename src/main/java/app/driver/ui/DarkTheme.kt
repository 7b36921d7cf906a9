package app.driver.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** Whether the device is in dark mode; the driver's own theme choice is applied on top by the callers. */
@Composable
fun isDarkTheme(): Boolean = isSystemInDarkTheme()
