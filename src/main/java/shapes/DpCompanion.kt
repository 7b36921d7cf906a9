package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Invented holder of two shapes: round (pill, 50%) for badges and bars, shape (12 dp corners) for cards. */
object DpCompanion {
    @JvmField val round: RoundedCornerShape = RoundedCornerShape(50)
    @JvmField val shape: RoundedCornerShape = RoundedCornerShape(12.dp)
}
