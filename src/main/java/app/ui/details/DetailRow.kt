package app.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.driver3.WalletOperation
import app.ui.components.AppCard
import app.ui.content.CardStyle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Rows of label and value used by the detail, receipt and settings screens. */
object DetailRow {
    /** Whole dinars with a thousands separator, as the wallet shows amounts. */
    @JvmStatic
    fun formatAmount(amount: Double): String =
        java.text.NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }.format(amount)

    /** The label on the start side, the value on the end side in bold. */
    @JvmStatic
    @Composable
    fun showDetailRow(label: String, value: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            Text(value, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** A titled block: the title, then its lines (the blank ones left out), each label beside its value. */
    @JvmStatic
    @Composable
    fun DetailValueRow(title: String, label: String, value: String?, secondLabel: String, secondValue: String?) {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            if (!value.isNullOrBlank()) showDetailRow(label, value)
            if (!secondValue.isNullOrBlank()) showDetailRow(secondLabel, secondValue)
        }
    }

    /** A tappable row with a chevron; a disabled row is dimmed and ignores taps. */
    @JvmStatic
    @Composable
    fun SelectableRow(label: String, enabled: Boolean, onClick: () -> Unit) {
        val alpha = if (enabled) 1f else 0.4f
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha))
            Icon(Icons.Filled.ChevronRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = alpha))
        }
    }

    /** An icon in a tinted circle, a title with its subtitle, and a value at the end. */
    @JvmStatic
    @JvmName("InfoRow")
    @Composable
    fun InfoRow(title: String, subtitle: String?, value: String?, icon: ImageVector, tint: Color, contentDescription: String?) {
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(40.dp).clip(CircleShape).background(tint.copy(alpha = 0.12f)), contentAlignment = Alignment.Center) {
                Icon(icon, contentDescription, Modifier.size(22.dp), tint = tint)
            }
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(title, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (!subtitle.isNullOrBlank()) {
                    Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
            if (!value.isNullOrBlank()) Text(value, fontWeight = FontWeight.Bold)
        }
    }

    /** A settings row: icon, label, and a spinner while loading, else a chevron; taps are ignored while loading. */
    @JvmStatic
    @JvmName("renderRow")
    @Composable
    fun renderRow(label: String, icon: ImageVector, iconTint: Color, textColor: Color, loading: Boolean, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).clickable(enabled = !loading, onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size(22.dp), tint = iconTint)
            Text(label, Modifier.weight(1f).padding(horizontal = 12.dp), color = textColor, fontWeight = FontWeight.Medium)
            if (loading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
            else Icon(Icons.Filled.ChevronRight, null, tint = textColor.copy(alpha = 0.5f))
        }
    }

    /** A top bar: back arrow and title. */
    @JvmStatic
    @Composable
    fun render(title: String, onBack: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
            Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }

    /**
     * A wallet operation's receipt: a top-up comes in (green, +), a payout goes out (red, −); the title, subtitle,
     * the date, an optional note and the balance after it; tapping it calls onClick.
     */
    @JvmStatic
    @Composable
    fun Content(operation: WalletOperation, amount: Double, title: String, subtitle: String?, note: String?, date: Date?,
        balance: Double?, onClick: () -> Unit) {
        val incoming = operation == WalletOperation.topup
        val tint = if (incoming) Color(0xFF22A85B) else MaterialTheme.colorScheme.error
        AppCard(Modifier.fillMaxWidth().clickable(onClick = onClick), CardStyle.Standard) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(if (incoming) Icons.Filled.ArrowDownward else Icons.Filled.ArrowUpward, null, tint = tint)
                    Text(title, Modifier.weight(1f).padding(horizontal = 8.dp), fontWeight = FontWeight.Bold)
                    Text((if (incoming) "+" else "−") + formatAmount(amount), color = tint, fontWeight = FontWeight.ExtraBold)
                }
                if (!subtitle.isNullOrBlank()) Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant)
                if (date != null) {
                    Text(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(date), style = MaterialTheme.typography.bodySmall)
                }
                if (!note.isNullOrBlank()) Text(note, style = MaterialTheme.typography.bodySmall)
                if (balance != null) {
                    HorizontalDivider()
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Filled.CheckCircle, null, Modifier.size(16.dp), tint = tint)
                        Text(formatAmount(balance), Modifier.padding(start = 6.dp), fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }

    /**
     * The driver's head of the home sheet (UserListContent kind 0): the user's name (a tap runs [onOpenProfile]) with
     * the online switch, then the service in use, open to choose among [worlds].
     */
    @JvmStatic
    @Composable
    fun UserList(online: Boolean, user: com.seltetix.core.models.User?, onOpenProfile: () -> Unit, onOnlineChange: (Boolean) -> Unit,
        world: com.seltetix.core.models.DriverWorld?, worlds: List<com.seltetix.core.models.DriverWorld>,
        onSelectWorld: (com.seltetix.core.models.DriverWorld) -> Unit) {
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth().clickable(onClick = onOpenProfile).padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically) {
                Text(listOfNotNull(user?.firstName, user?.lastName).filter { it.isNotBlank() }.joinToString(" "), Modifier.weight(1f),
                    fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                androidx.compose.material3.Switch(checked = online, onCheckedChange = onOnlineChange)
            }
            app.driver3.DriverMapKt2.drawExpandableSection(true, androidx.compose.ui.res.stringResource(com.seltetix.driver.R.string.driver_service_title),
                world, worlds, onSelectWorld)
        }
    }
}
