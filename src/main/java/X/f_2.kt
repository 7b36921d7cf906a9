/*
 * Gives Java callers Compose corner shapes: the circle as a field, and rounded corners whose
 * radius is a number in dp.
 */
package X

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Shrunk RoundedCornerShapeKt: CircleShape and RoundedCornerShape(dp). */
object f_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    /**
     * Any Number is turned to Float first, so b(8) gives 8 dp corners and b(8.5) gives 8.5 dp
     * corners.
     */
    @JvmStatic fun b(size: Number): RoundedCornerShape = RoundedCornerShape(size.toFloat().dp)

}
