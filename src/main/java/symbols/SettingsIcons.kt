package symbols

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented holder of the confirm icon of a settings row. */
object SettingsIcons {
    @JvmStatic fun confirmIcon(): ImageVector = Icons.Filled.Check
}
