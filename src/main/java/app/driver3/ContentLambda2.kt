/*
 * Returns a composable lambda instead of drawing anything itself, so the `when` runs only when
 * that lambda is composed, and a missing handler fails at that point, not when ContentLambda2 is
 * called. The top-bar kinds call ContentLambda2 again to build their navigation icon, so the one
 * handler passed in reaches the nested button. Icons and titles come from the singleton holders,
 * and this function only connects them to the handler.
 */
package app.driver3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton as MaterialIconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.driver.R

// Buttons and top bars that share one click handler; [kind] selects which one is shown.
@OptIn(ExperimentalMaterial3Api::class)
internal fun ContentLambda2(content: (() -> Unit)?, kind: Int): @Composable () -> Unit = {
    when (kind) {
        // Every kind except 19 unwraps with content!!, so callers must pass a non-null handler for
        // those kinds, or composition throws NullPointerException.
        0 -> IconButton(onClick = content!!, content = LeadingIconSingletons.icon)
        1 -> IconButton(onClick = content!!, content = TrailingIconSingletons.icon)
        2 -> {
            // The row fills the width and is padded 8 dp on all four sides, and its back button
            // and title are centred vertically.
            val padded = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp)
            Row(modifier = padded, verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = content!!, content = HeaderRowSingletons.icon)
                Text(
                    text = stringResource(R.string.header_title_back),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
        }
        // Kinds 3, 4, 5, 14, 15, 18 and the else branch use the Material 2 IconButton imported as
        // MaterialIconButton, while the other button kinds use the Material 3 one.
        3 -> MaterialIconButton(onClick = content!!, content = CompactIconSingletons.icon)
        4 -> MaterialIconButton(onClick = content!!, content = SmallIconSingletons.icon)
        5 -> MaterialIconButton(onClick = content!!, content = InlineIconSingletons.icon)
        6 -> IconButton(onClick = content!!, content = TopBarSingletons.navigationIcon)
        // Each TopAppBar kind recurses with the kind just below it (7 with 6, 9 with 8, 11 with
        // 10, 13 with 12, 17 with 16), so its navigation button calls the same handler.
        7 -> TopAppBar(title = TopBarSingletons.title, navigationIcon = ContentLambda2(content, 6))
        8 -> IconButton(onClick = content!!, content = TopBarSingletons.secondaryNavigationIcon)
        9 -> TopAppBar(title = TopBarSingletons.secondaryTitle, navigationIcon = ContentLambda2(content, 8))
        10 -> IconButton(onClick = content!!, content = ActionTopBarSingletons.navigationIcon)
        // Besides the navigation button from kind 10, the same handler is passed to TopBarActions
        // with selector 3 to fill the action slot.
        11 -> TopAppBar(
            title = ActionTopBarSingletons.title,
            navigationIcon = ContentLambda2(content, 10),
            actions = TopBarActions(content, 3)
        )
        // Kind 12 is a TextButton rather than an icon button, so kind 13's navigation slot holds a
        // TextButton.
        12 -> TextButton(onClick = content!!, content = TextButtonTopBarSingletons.buttonContent)
        13 -> TopAppBar(title = TextButtonTopBarSingletons.title, navigationIcon = ContentLambda2(content, 12))
        14 -> MaterialIconButton(onClick = content!!, content = ToolIconSingletons.icon)
        15 -> MaterialIconButton(onClick = content!!, content = CornerIconSingletons.icon)
        16 -> IconButton(onClick = content!!, content = DetailTopBarSingletons.navigationIcon)
        17 -> TopAppBar(title = DetailTopBarSingletons.title, navigationIcon = ContentLambda2(content, 16))
        18 -> MaterialIconButton(onClick = content!!, content = OverlayIconSingletons.icon)
        // This is the only null-tolerant kind: with a null handler it emits nothing instead of
        // throwing. Any kind above 19 or below 0 falls to the else branch.
        19 -> if (content != null) IconButton(onClick = content, content = OptionalIconSingletons.icon)
        else -> MaterialIconButton(onClick = content!!, content = FallbackIconSingletons.icon)
    }
}
