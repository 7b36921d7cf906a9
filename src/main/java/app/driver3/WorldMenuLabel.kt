package app.driver3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.seltetix.core.models.DriverWorld

/**
 * The label of one world menu item: [option] (a world's name) as its world label (getWorldLabelRes; any other option as
 * it is), plain text in [labelColor] (a packed colour), as RideLabelContent draws it in mode 0.
 */
fun RideLabelContent(option: String, labelColor: Long): @Composable () -> Unit = {
    val label = DriverWorld.entries.firstOrNull { it.name == option }?.let { stringResource(getWorldLabelRes(it)) } ?: option
    RideLabelContent(label, labelColor, 0).invoke(currentComposer, 0)
}
