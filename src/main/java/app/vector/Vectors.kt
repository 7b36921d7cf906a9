package app.vector

import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** Invented names of the vector types: ImageVector, its builder and PathBuilder. */
typealias VectorIcon = ImageVector
typealias IconBuilder = ImageVector.Builder
typealias PathCommands = PathBuilder

/** PathBuilder(), as called with one unused argument. */
fun PathCommands(@Suppress("UNUSED_PARAMETER") unused: Int): PathBuilder = PathBuilder()

/** ImageVector.Builder with sizes in dp, packed tint, blend mode and a default mask, as called. */
fun IconBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int): ImageVector.Builder =
    M0.e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask)

/** Invented name of VectorKt's empty path. */
object VectorDefaults {
    @JvmField val emptyPath: List<PathNode> = EmptyPath
}
