package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented holder of the rating icon getter. */
object IconSet {
    @JvmStatic fun ratingIcon(): ImageVector = Icons.Filled.Star
}
