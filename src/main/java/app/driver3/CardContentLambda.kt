/*
 * Draws a clickable inner card inside an outer column. The instance holds a click handler, an
 * enabled flag and a title. Invoking it in a ColumnScope draws a full-width, 52 dp tall rounded
 * card that shows the title.
 */
package app.driver3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Content of an outer card: a clickable inner card showing [title].
class CardContentLambda(
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val title: String,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // The lambda calls the stored onClick on each tap. When enabled is false, the card takes
        // no clicks.
        Card(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .height(52.dp),
            enabled = enabled,
            shape = RoundedCornerShape(12.dp),
        ) {
            Text(title)
        }
    }
}
