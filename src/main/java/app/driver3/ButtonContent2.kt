/*
 * Builds composable lambdas for screen and button slots. paddedColumnContent returns a lambda that
 * takes the padding its caller supplies and lays the content out in a full-width Column. That
 * Column applies screenModifier with a remembered screen state, adds 16dp horizontal and 12dp
 * vertical padding, and spaces children 12dp apart. The two button helpers return the given row
 * content unchanged.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.rememberScreenState
import common.screenModifier

// Body of a screen: the content in a column inside the given padding
fun paddedColumnContent(
    content: @Composable ColumnScope.() -> Unit
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(
        modifier = screenModifier(Modifier.fillMaxWidth().padding(padding), rememberScreenState())
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) { content() }
}

/**
 * The returned lambda only calls content in the caller's RowScope and adds no layout or styling of
 * its own.
 */
fun buttonContent(
    content: @Composable RowScope.() -> Unit
): @Composable RowScope.() -> Unit = { content() }

/**
 * This is the same pass-through as buttonContent: the lambda runs content in the caller's RowScope
 * with nothing wrapped around it.
 */
fun textButtonContent(
    content: @Composable RowScope.() -> Unit
): @Composable RowScope.() -> Unit = { content() }
