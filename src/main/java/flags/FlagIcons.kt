package flags

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.ui.graphics.vector.ImageVector

/** Stands for a shrunk icon getter: the icon of the settings' feature flags switch. */
object FlagIcons {
    @JvmStatic
    fun flagIcon(): ImageVector = Icons.Outlined.Flag
}
