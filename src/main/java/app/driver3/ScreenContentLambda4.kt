/*
 * Lays out a screen of two full-width cards over a brush background: an elevated card holding
 * RideActionsCardContent and a standard card holding ItemsCardContent. Both cards have 22 dp
 * corners and the same background and content colors. Apart from the remembered scroll state,
 * nothing is kept here; every color, the context and the item list come from the caller.
 */
package app.driver3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.cards.StyledCard
import app.ui.content.CardStyle
import app.theme.ThemeColors
import app.ui.rememberScreenScrollState
import app.ui.screenScroll

@Composable
fun ScreenContentLambda4(
    padding: PaddingValues,
    colorScheme: Brush,
    backgroundColor: Color,
    contentColor: Color,
    accentColor: Color,
    rideActions: ThemeColors,
    context: Context,
    items: List<Any>
) {
    Box(modifier = Modifier.fillMaxSize().background(colorScheme)) {
        // Order matters: the caller's padding sits outside screenScroll, while the 16/20 dp
        // padding comes after it and so lies inside what it wraps.
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .screenScroll(rememberScreenScrollState())
                .padding(horizontal = 16.dp, vertical = 20.dp)
        ) {
            StyledCard(
                modifier = Modifier.fillMaxWidth(),
                style = CardStyle.Elevated,
                shape = RoundedCornerShape(22.dp),
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                elevation = 4.dp
            ) { RideActionsCardContent(accentColor, rideActions, context) }
            // No elevation is passed here, unlike the 4 dp on the first card.
            StyledCard(
                modifier = Modifier.fillMaxWidth(),
                style = CardStyle.Standard,
                shape = RoundedCornerShape(22.dp),
                backgroundColor = backgroundColor,
                contentColor = contentColor
            ) { ItemsCardContent(accentColor, items) }
            // Below the last card there is a 24 dp gap, this 16 dp spacer and 20 dp of bottom
            // padding, 60 dp in all.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
