/*
 * Exposes RectangleShape as a static field on two holder objects, so both fields name one shape.
 */
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Invented names of RectangleShape. */
object Shapes {
    @JvmField val rectangle: Shape = RectangleShape
}

object PlainShapes {
    @JvmField val rectangle: Shape = RectangleShape
}
