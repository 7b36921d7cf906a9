/*
 * Shared Compose pieces for the driver screens: color constants plus a round action button, a
 * bottom-sheet wrapper and a selectable tile. Each composable only forwards its click lambdas to
 * the caller. The button reads LocalAppColors for its backgrounds, while the tile's selected flag
 * both dims it and blocks taps.
 */
@file:JvmName("UiComponents")

package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import com.seltetix.driver.R

val redColor = Color(0xFFF5A623)

val paleRedColor = Color(0xFFE53E3E)

val greenColor = Color(0xFF6B7280)

val yellowColor = Color(0xFFF56A3D)

/** Round icon button with a small label pill below it. */
@Composable
fun ActionButton(onClick: () -> Unit, modifier: Modifier) {
    // Read once per composition; the accent color fills the circle translucently and the label
    // pill solidly.
    val colors = LocalAppColors.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shadow and fill are drawn before the clip, and clickable comes after the clip, so the
        // press ripple stays inside the 40 dp circle.
        Box(
            modifier = Modifier
                .size(40.dp)
                .shadow(3.dp, CircleShape)
                .background(colors.accent.copy(alpha = 0.43f), CircleShape)
                .border(1.dp, Color.Gray.copy(alpha = 0.32f), CircleShape)
                .clip(CircleShape)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // The same label_sos string is both the icon's content description and the visible
            // label below it.
            Icon(
                imageVector = f0.c_2.J(),
                contentDescription = stringResource(R.string.label_sos),
                modifier = Modifier.size(20.dp),
                tint = redColor
            )
        }
        // A 999 dp corner radius exceeds half the pill's height, so its ends render fully round;
        // background precedes padding, so the tint also fills the padded area.
        Text(
            text = stringResource(R.string.label_sos),
            modifier = Modifier
                .shadow(2.dp, RoundedCornerShape(999.dp))
                .clip(RoundedCornerShape(999.dp))
                .background(colors.accent)
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1
        )
    }
}

/**
 * Wraps SelectionSheetContent in a Material 3 modal sheet; onDismiss runs when the sheet asks to
 * close, such as on a scrim tap. The opt-in is required because ModalBottomSheet is experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionSheet(selected: Boolean, onSelect: (Boolean) -> Unit, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        SelectionSheetContent(selected, onSelect)
    }
}

/** Tinted tile with an icon above its label; dimmed and not clickable unless [selected]. */
@Composable
@JvmName("SelectableChip")
fun SelectableChip(
    icon: ImageVector,
    label: String,
    color: Color,
    selected: Boolean,
    click: () -> Unit,
    modifier: Modifier
) {
    // Clip and background precede clickable, so the ripple is rounded; clickable precedes padding,
    // so the whole padded tile takes taps; alpha comes last and dims only the icon and text,
    // leaving the 14% tint unchanged.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(18.dp))
            .background(color.copy(alpha = 0.14f))
            .clickable(enabled = selected) { click() }
            .padding(horizontal = 8.dp, vertical = 20.dp)
            .alpha(if (selected) 1.0f else 0.4f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(34.dp),
            tint = color
        )
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
