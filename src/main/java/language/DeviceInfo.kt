package language

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Language
import androidx.compose.ui.graphics.vector.ImageVector

/** Stands for a shrunk icon getter: the icon of the settings' language setting. */
object DeviceInfo {
    @JvmStatic
    fun languageIcon(): ImageVector = Icons.Outlined.Language
}
