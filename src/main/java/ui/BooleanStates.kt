package ui

import androidx.compose.runtime.MutableState
import app.ui.common.AppUiUtils

/** Sets a boolean state: AppUiUtils.setBooleanState in extension form. */
fun MutableState<Boolean>.setBooleanState(value: Boolean) = AppUiUtils.setBooleanState(this, value)
