/*
 * Exposes Compose arrangements as static fields and a float spacing factory for callers outside
 * Kotlin.
 */
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Invented names of Arrangement's arrangements and spacedBy (dp). */
object Arrangements {
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val top: Arrangement.Vertical = Arrangement.Top

    /**
     * The float counts dp, so spacedBy(8f) puts an 8.dp gap between children.
     */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
