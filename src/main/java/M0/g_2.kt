package M0

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** Shrunk PathBuilder: the builder's calls under their shrunk names, handed on to a real PathBuilder. */
class g_2(@Suppress("UNUSED_PARAMETER") unused: Int = 0) {
    private val path = PathBuilder()
    val a: List<PathNode> get() = path.nodes
    fun b() { path.close() }
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun f(dx: Float) { path.horizontalLineToRelative(dx) }
    fun g(x: Float, y: Float) { path.lineTo(x, y) }
    fun h(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun i(x: Float, y: Float) { path.moveTo(x, y) }
    fun k(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun n(dy: Float) { path.verticalLineToRelative(dy) }
}
