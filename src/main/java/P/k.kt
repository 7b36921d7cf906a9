/*
 * Exposes Compose arrangement constants and spacedBy to Java callers as static members.
 */
package P

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Shrunk Arrangement: the arrangements the code reads and spacedBy (dp). */
object k {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /**
     * Any Number works: it becomes a float, then dp, so g(8) puts 8.dp gaps between children.
     */
    @JvmStatic fun g(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)

}
