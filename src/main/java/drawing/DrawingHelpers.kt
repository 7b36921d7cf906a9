/*
 * Static Java access to two Compose helpers: clip returns the modifier with its drawing cut to the
 * shape, and cancelIcon returns the filled Close icon.
 */
package drawing

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented holder of Modifier.clip and the cancel icon. */
object DrawingHelpers {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic fun cancelIcon(): ImageVector = Icons.Filled.Close
}
