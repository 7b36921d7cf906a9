package app.driver3

import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of an FAQ entry: a vector image drawn by `Icon`. */
typealias IconSource = ImageVector
