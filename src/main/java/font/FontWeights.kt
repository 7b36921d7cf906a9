package font

import androidx.compose.ui.text.font.FontWeight as Weight

/** Invented names of FontWeight.Companion's weights. */
object FontWeights {
    @JvmField val bold: Weight = Weight.Bold
    @JvmField val semiBold: Weight = Weight.SemiBold
}

object FontWeight {
    /** A label's weight, medium. */
    @JvmField val labelWeight: Weight = Weight.Medium
}
