/*
 * Renders the inside of a cancel-confirmation row: a small spinner while a cancel is under way,
 * otherwise a bold label whose text depends on whether a positive amount is involved.
 */
package app.driver3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

private class CancelButtonContent(
    private val cancelling: Boolean,
    private val amount: Double
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The spinner shows while cancelling is true; the label appears while it is false.
        if (cancelling) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                strokeWidth = 2.dp
            )
        } else {
            // Only an amount above zero picks the first label, for example 15.0. Zero or a
            // negative amount gives the second label.
            Text(
                text = if (amount > 0.0) "أقبل الغرامة وأأكد الإلغاء" else "تأكيد الإلغاء",
                fontWeight = FontWeight.Bold
            )
        }
    }
}
