package app.driver3

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Message
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Opens the driver support chat in WhatsApp (its web link when the app is missing). */
fun openDriverSupportWhatsApp(context: Context) = openWhatsApp(context)

/** The support card's WhatsApp button label: the chat icon and the contact text. */
val whatsAppButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Message, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text(androidx.compose.ui.res.stringResource(com.seltetix.driver.R.string.status_support_button), fontWeight = FontWeight.SemiBold)
}

/** The badge text's colour of an add-money palette. */
val BadgePalette.textColor: Color get() = Color(badgeText.toULong())

/** The size of a badge's one-line text (the app's other badge, "TOP CAPTAIN", is 9 sp too). */
val badgeFontSize: TextUnit = 9.sp
