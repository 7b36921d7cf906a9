package app.driver3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.AppCard
import app.ui.content.CardStyle

/** The country pickers' cards. */
object TaskAwaiter {
    /**
     * A tappable card of a picker's option: the app's card in [style], outlined in [borderColor] and filled with
     * [backgroundColor] when given (the picked option), else the card's own; a tap runs [onClick].
     */
    @Composable
    fun OptionCard(
        modifier: Modifier,
        style: CardStyle,
        borderColor: Color? = null,
        backgroundColor: Color? = null,
        onClick: () -> Any?,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        AppCard(
            modifier = modifier.clickable { onClick() },
            style = style,
            containerColor = backgroundColor ?: MaterialTheme.colorScheme.surface,
            borderColor = borderColor,
            content = content,
        )
    }
}
