package app.font

import androidx.compose.ui.text.font.FontWeight

/** Invented name of the emphasised text weight, bold. */
object TextWeights {
    @JvmField val emphasis: FontWeight = FontWeight.Bold
}
