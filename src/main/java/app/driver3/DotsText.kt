/*
 * Draws a single row in which each character of text becomes its own showCallButton, followed by
 * count marks whose glyph and darkness depend on filled.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DotsText(text: String, count: Int, filled: Boolean) {
    Row(
        modifier              = Modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment     = Alignment.CenterVertically
    ) {
        "$text".forEach { c -> showCallButton("$c", bold = true, dark = true) }
        // A count of zero or less adds no marks. For example, count 3 with filled false adds three
        // "–" marks with dark false, while filled true gives "•" marks with dark true.
        for (i in 0 until count) showCallButton(if (filled) "•" else "–", bold = false, dark = filled)
    }
}
