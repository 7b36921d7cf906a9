package N4

import androidx.compose.foundation.border
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Shrunk holder merged from BorderKt, AlphaKt and an icon getter (colours as packed Longs, widths in dp). */
object e_2 {
    @JvmStatic fun c(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    @JvmStatic fun z(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** The field's other leading mark (which icon the getter held is a guess). */
    @JvmStatic fun q(): ImageVector = Icons.Filled.Phone
}
