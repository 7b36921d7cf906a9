package text

import androidx.compose.ui.text.font.FontWeight as Weight

/**
 * Invented names of FontWeight.Companion constants. Which constant each name stood for is a guess
 * from where it is used: titles and badges bold, labels semi-bold, captions medium, body normal.
 */
object FontWeight {
    @JvmField val titleWeight: Weight = Weight.Bold
    @JvmField val badgeWeight: Weight = Weight.Bold
    @JvmField val labelWeight: Weight = Weight.SemiBold
    @JvmField val captionWeight: Weight = Weight.Medium
    @JvmField val bodyWeight: Weight = Weight.Normal
}
