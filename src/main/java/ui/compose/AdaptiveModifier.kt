package ui.compose

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Keeps a panel at a readable width on wide screens: at most 600 dp across. */
fun adaptiveModifier(modifier: Modifier): Modifier = modifier.widthIn(max = 600.dp)
