package app.driver3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import java.util.Locale
import app.ui.content.CardStyle

// Row of a selectable list; the entry whose iso matches [selectedId] is highlighted.
internal fun ItemListContent(
    items: List<IsoOption>,
    selectedId: String,
    selectedColor: Color,
    onSelect: (String) -> Unit,
    locale: Locale
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val selectedHere = item.iso == selectedId
    val modifier = Modifier.fillMaxWidth()
    val border = if (selectedHere) selectedColor else null
    val bg = if (selectedHere) MaterialTheme.colorScheme.primary else null
    val onClick = remember(onSelect, item) { ValueCallbackAction2(onSelect, item, 0) }
    TaskAwaiter.OptionCard(
        modifier,
        CardStyle.Standard,
        borderColor = border,
        backgroundColor = bg,
        onClick = onClick,
        content = OptionRowContent(1, item, locale)
    )
}
