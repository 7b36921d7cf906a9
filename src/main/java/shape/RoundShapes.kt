/*
 * Gives Java callers the fully rounded corner shape as one static field.
 */
package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

/** Invented name of CircleShape. */
object RoundShapes {
    @JvmField val circle: RoundedCornerShape = CircleShape
}
