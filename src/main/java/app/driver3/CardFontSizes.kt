package app.driver3

import androidx.compose.ui.unit.sp

/** Size of the label in front of the card's expiry input. */
val CardLabelFontSize = 14.sp

/** Size of the digits typed into the card's expiry input and shown in its boxes. */
val CardInputFontSize = 20.sp
