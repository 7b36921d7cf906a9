package j1

import androidx.compose.ui.text.TextStyle

/** Shrunk TextStyle type. */
typealias P_2 = TextStyle
