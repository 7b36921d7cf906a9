package common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The scroll position of a screen body, kept across recompositions. */
@Composable
fun rememberScreenState(): ScrollState = rememberScrollState()

/** Lets a screen body taller than the window scroll vertically with [state]. */
fun screenModifier(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
