package app.driver3

import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

/** The track colour of the bars a chart does not highlight: the muted text colour. */
val ThemeColors.barTrack: Color get() = textSecondary
