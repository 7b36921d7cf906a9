package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented holder of the icon of a status still waiting for review. */
object StatusIcons {
    @JvmStatic fun pendingIcon(): ImageVector = Icons.Filled.Schedule
}
