/*
 * Returns the filled Warning icon from the material icon set for Java callers.
 */
package f0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** Shrunk icon getter holder. */
object c_2 {
    @JvmStatic fun J(): ImageVector = Icons.Filled.Warning
}
