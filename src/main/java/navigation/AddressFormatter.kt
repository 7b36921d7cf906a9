package navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Navigation
import androidx.compose.ui.graphics.vector.ImageVector

/** Stands for a shrunk icon getter: the icon of the settings' navigation app setting. */
object AddressFormatter {
    @JvmStatic
    fun navigationIcon(): ImageVector = Icons.Outlined.Navigation
}
