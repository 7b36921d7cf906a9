package app.markers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented holder of the drop-off marker icon getter. */
object MarkerIcons {
    @JvmStatic fun dropIcon(): ImageVector = Icons.Filled.Place
}
