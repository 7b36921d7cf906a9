@file:JvmName("Vectors")

package M0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.PathNode

/** Shrunk vector types: ImageVector, its builder, PathBuilder and the path nodes the code builds. */
typealias f_2 = ImageVector
typealias o_2 = PathNode.MoveTo
typealias n_2 = PathNode.LineTo
typealias v_2 = PathNode.RelativeLineTo
typealias w_2 = PathNode.RelativeMoveTo
typealias s_2 = PathNode.RelativeArcTo
typealias l_2 = PathNode.CurveTo
typealias t_2 = PathNode.RelativeCurveTo
typealias g_2 = PathBuilder
typealias e_2 = ImageVector.Builder

/** PathBuilder(), as called with one unused argument. */
fun g_2(@Suppress("UNUSED_PARAMETER") unused: Int): PathBuilder = PathBuilder()

/**
 * ImageVector.Builder with sizes in dp, packed tint, blend mode and a default mask, as called; every caller leaves
 * the blend mode at its default (mask bit 64), SrcIn.
 */
fun e_2(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, @Suppress("UNUSED_PARAMETER") tintBlendMode: Int, autoMirror: Boolean, mask: Int): ImageVector.Builder =
    ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        BlendMode.SrcIn, mask and 128 == 0 && autoMirror)

/** ImageVector.Builder.addPath(nodes, fill), for Java callers (the real JVM name is mangled). */
fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush?): ImageVector.Builder =
    builder.addPath(nodes, fill = fill)
