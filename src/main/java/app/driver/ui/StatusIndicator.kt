/*
 * Draws a round badge whose fill alone shows the online state; the icon never changes, and the
 * caller's modifier sets the badge's size.
 */
package app.driver.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The driver's online state in the bottom bar: a power mark on a green disc when online, grey when offline. */
@Composable
fun StatusIndicator(online: Boolean, modifier: Modifier = Modifier) {
    // Offline takes the theme's outline colour, so it follows the current colour scheme; online is
    // a fixed green.
    val background = if (online) Color(0xFF1FAE59) else MaterialTheme.colorScheme.outline
    Box(modifier.background(background, CircleShape), contentAlignment = Alignment.Center) {
        // With no content description, screen readers get nothing from the icon itself.
        Icon(Icons.Filled.PowerSettingsNew, contentDescription = null, tint = Color.White, modifier = Modifier.size(18.dp))
    }
}
