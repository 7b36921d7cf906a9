package app.driver3

import androidx.compose.runtime.MutableState
import app.ui.common.AppUiUtils

/** Shows or hides what [state] drives (a sheet or a loading flag). */
fun setSheetVisible(state: MutableState<Boolean>, value: Boolean) = AppUiUtils.setSheetVisible(state, value)
