package M0

import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.PathNode

/** Shrunk VectorKt: the empty path. */
object J_2 {
    @JvmField val a: List<PathNode> = EmptyPath
}
