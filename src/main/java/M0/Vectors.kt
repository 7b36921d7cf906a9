@file:JvmName("Vectors")

package M0

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

/** Shrunk vector types: ImageVector and the path nodes the code builds. */
typealias f_2 = ImageVector
typealias o_2 = PathNode.MoveTo
typealias n_2 = PathNode.LineTo
typealias v_2 = PathNode.RelativeLineTo
typealias w_2 = PathNode.RelativeMoveTo
typealias s_2 = PathNode.RelativeArcTo
typealias l_2 = PathNode.CurveTo
typealias t_2 = PathNode.RelativeCurveTo
