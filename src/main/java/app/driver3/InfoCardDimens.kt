package app.driver3

import androidx.compose.ui.unit.dp

/** Spacing of the info card. */
object InfoCardDimens {
    val contentPadding = 18.dp
}
