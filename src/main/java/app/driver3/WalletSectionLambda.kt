/*
 * Renders an earnings amount in one of three card layouts chosen by cardMode. 0 is a
 * lifetime-earnings row with a wallet icon, and 1 is a today card with a plain currency string.
 * Any other value gives a centred today card with a locale-formatted figure. Each layout formats
 * the amount its own way, so the same value can read differently across modes.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Wallet
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.details.DetailRow
import com.seltetix.driver.R
import java.text.NumberFormat
import java.util.Locale

@Composable
private fun WalletSection(amount: Double, cardMode: Int) {
    val c = MaterialTheme.colorScheme
    when (cardMode) {
        0 -> Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width the icon does not take, pushing the
            // icon to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    stringResource(R.string.driver_wallet_lifetime_earnings),
                    color = c.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    DetailRow.formatAmount(amount),
                    color = c.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }
            // Decorative only: a null contentDescription keeps screen readers from announcing it,
            // and the faded tint keeps it behind the figure.
            Icon(
                Icons.Filled.Wallet,
                contentDescription = null,
                tint = c.primary.copy(alpha = 0.35f),
            )
        }
        1 -> Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(stringResource(R.string.driver_today), color = c.onSurfaceVariant)
            // toInt truncates toward zero and adds no grouping, so 12500.9 shows as "IQD 12500".
            Text("IQD ${amount.toInt()}", color = c.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            Text(
                stringResource(R.string.driver_today_rides),
                color = c.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        else -> Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.driver_today), color = c.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            // With zero fraction digits the value is rounded, not truncated. Under the default
            // half-even rounding in a US-style locale, 1234.6 becomes "1,235" and 2.5 becomes "2".
            val fmt = NumberFormat.getNumberInstance(Locale.getDefault()).apply { maximumFractionDigits = 0 }
            // The formatted number fills the string resource's placeholder, so any text around it
            // comes from the resource.
            val todayLabel = stringResource(R.string.driver_wallet_today_amount, fmt.format(amount))
            Text(todayLabel, color = c.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.driver_wallet_total),
                color = c.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
