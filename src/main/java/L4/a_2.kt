package L4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Shield
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

/** Shrunk holder merged from ClipKt and two icon getters (which icons they held is a guess from their callers). */
object a_2 {
    @JvmStatic fun t(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** The privacy feature mark beside the lock. */
    @JvmStatic fun A(): ImageVector = Icons.Filled.Shield

    /** The collapsed arrow (its expanded twin points up). */
    @JvmStatic fun B(): ImageVector = Icons.Filled.KeyboardArrowDown
}
