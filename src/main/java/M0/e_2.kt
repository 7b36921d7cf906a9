package M0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Shrunk ImageVector.Builder statics: the builder (`M0.e_2(...)`, sizes in dp, packed tint, blend mode and a
 * default mask), addPath(nodes, fill) and build.
 */
object e_2 {
    operator fun invoke(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float,
        viewportHeight: Float, tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int): ImageVector.Builder =
        ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
            if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
            autoMirror = mask and 128 == 0 && autoMirror)

    @JvmStatic fun a(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?): ImageVector.Builder =
        builder.addPath(pathData, fill = fill)

    @JvmStatic fun b(builder: ImageVector.Builder): ImageVector = builder.build()
}
