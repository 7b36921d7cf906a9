package M0

import androidx.compose.ui.graphics.vector.PathNode

/** Shrunk PathNode.Close holder. */
object k {
    @JvmField val c: PathNode = PathNode.Close
}
