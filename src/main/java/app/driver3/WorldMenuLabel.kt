package app.driver3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The label of one world menu item: [option] as plain text in [labelColor] (a packed colour), as
 * RideLabelContent draws it in mode 0.
 */
fun RideLabelContent(option: String, labelColor: Long): @Composable () -> Unit = {
    RideLabelContent(option, labelColor, 0).invoke(currentComposer, 0)
}
