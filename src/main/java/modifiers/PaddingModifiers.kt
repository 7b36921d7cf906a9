/*
 * Lets Java clip a modifier to a shape and fetch the filled Close icon through static methods.
 */
package modifiers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented holder: Modifier.clip(shape) and an icon getter. */
object PaddingModifiers {
    /**
     * Returns a new chain with the clip appended after m's existing modifiers.
     */
    @JvmStatic fun clip(m: Modifier, shape: Shape): Modifier = m.clip(shape)

    @JvmStatic fun getIcon(): ImageVector = Icons.Filled.Close
}
