package app.driver3

import androidx.compose.ui.graphics.Color

/** A top-up chip's gradient from [start] to [end]; [highlighted] chips take the accent text colour. */
data class ChipStyle(val start: Color, val end: Color, val highlighted: Boolean)
