/*
 * Exposes five standard Compose font weights to Java as static fields.
 */
package n1

import androidx.compose.ui.text.font.FontWeight

/** Shrunk FontWeight.Companion: the weights the code reads. */
object z_2 {
    /**
     * e through y map to Normal 400, Medium 500, SemiBold 600, Bold 700 and ExtraBold 800.
     */
    @JvmField val e: FontWeight = FontWeight.Normal
    @JvmField val f: FontWeight = FontWeight.Medium
    @JvmField val v: FontWeight = FontWeight.SemiBold
    @JvmField val w: FontWeight = FontWeight.Bold
    @JvmField val y: FontWeight = FontWeight.ExtraBold
}
