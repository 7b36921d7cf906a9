package app.ui.components

import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's plain list row: a title with an optional line beneath. */
@Composable
fun baseListItem(title: String, modifier: Modifier = Modifier, subtitle: String? = null) {
    ListItem(
        headlineContent = { Text(title) },
        modifier = modifier,
        supportingContent = subtitle?.let { { Text(it) } },
    )
}
