package app.driver3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The round count badge at the start of a ride info row (size is a guess: the callers give none). */
val BadgeSize: Dp = 32.dp

/** A navigation app's icon in the ride's navigate choices (size is a guess: the callers give none). */
val NavIconSize: Dp = 24.dp
