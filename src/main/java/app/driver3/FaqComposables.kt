package app.driver3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The FAQ entries of the help screen. */
object FaqComposables {
    /**
     * One question, drawn by the app's FAQ row (NotificationItemLambda kind 3): its icon (in [tint] while open),
     * the question (bold while open) and an arrow; a tap opens or closes it, and while open the answer stands
     * under a divider.
     */
    @JvmStatic
    @JvmName("FaqItem")
    @Composable
    fun FaqItem(item: FaqItem, tint: Color) {
        val expanded = remember(item) { mutableStateOf(false) }
        Surface(Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value }, shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)) {
            NotificationItemLambda(tint.value.toLong(), item, expanded, 3).invoke(currentComposer, 0)
        }
    }
}
