/*
 * Draws one wallet transaction as a row: a tinted circular icon, a column with title, subtitle and
 * creation time, and the amount at the end. The given color tints the icon background at 10% alpha
 * and colours the amount text. Title and subtitle come from two parallel lookups that check top-up
 * status before the transaction type. The amount shows its absolute value behind an optional
 * prefix.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.Transaction
import com.seltetix.core.models.TransactionType
import com.seltetix.driver.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

 /**
  * prefix is the only sign the row shows, because the amount is printed as an absolute value.
  */
 class TransactionRowContent(
    private val color: Color,
    private val transaction: Transaction,
    private val prefix: String,
    private val bubbleContent: M0.f_2
) {
    @Composable
    fun Content() {

        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The icon content comes from SpacedIconContent, built from bubbleContent, the
            // colour's packed value as a Long, and 1. It is then cast to a composable lambda, and
            // the cast throws at runtime if that result is not one.
            Surface(
                modifier = Modifier.height(40.dp),
                shape = CircleShape,
                color = color.copy(alpha = 0.1f),
                content = SpacedIconContent(
                    bubbleContent,
                    color.value.toLong(),
                    1
                ) as @Composable () -> Unit
            )
            // weight(1f) lets the text column take the width left after the icon and the amount,
            // so long titles ellipsize instead of pushing the amount out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                Text(
                    text = titleFor(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Text(
                    text = subtitleFor(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )
                // The pattern gives an unpadded day, a short month name, a four-digit year and a
                // separator, then 12-hour time with an AM/PM marker. It uses the device's default
                // locale, and the formatter is rebuilt on every recomposition.
                val sdf = SimpleDateFormat("d MMM yyyy\u060c h:mm a", Locale.getDefault())
                val formattedDate = sdf.format(transaction.createdAt)
                Text(
                    text = formattedDate,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            val formattedAmount = formatEarnings(abs(transaction.amount))
            // Example: an amount of -25 with prefix "-" becomes "- " followed by
            // formatEarnings(25). With an empty prefix, only formatEarnings(25) is shown.
            val label = if (prefix.isNotEmpty()) "$prefix $formattedAmount" else formattedAmount
            Text(
                text = label,
                color = color,
                fontWeight = FontWeight.Normal,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }

    /**
     * Pending and failed top-up checks run first, so those states replace the type-based title
     * whatever the type. The inner when has no else and compiles only while it covers every
     * TransactionType, so a new type needs a branch here and in subtitleFor.
     */
    @Composable
    private fun titleFor(): String = when {
        isPendingTopUp(transaction) -> stringResource(R.string.tx_title_topup_pending)
        isFailedTopUp(transaction) -> stringResource(R.string.tx_title_topup_failed)
        else -> when (transaction.type) {
            TransactionType.rideEarning -> stringResource(R.string.tx_title_ride_earning)
            TransactionType.commissionDebt -> stringResource(R.string.tx_title_commission_debt)
            TransactionType.walletToCredit -> stringResource(R.string.tx_title_credit_transfer)
            // Two pairs of types share one string each: walletTopUp with topup, and
            // walletWithdrawal with withdrawal.
            TransactionType.walletTopUp, TransactionType.topup -> stringResource(R.string.tx_title_topup)
            TransactionType.walletWithdrawal, TransactionType.withdrawal -> stringResource(R.string.tx_title_withdrawal)
            TransactionType.initialBonus -> stringResource(R.string.tx_title_initial_bonus)
            TransactionType.questBonus -> stringResource(R.string.tx_title_quest_bonus)
            TransactionType.refund -> stringResource(R.string.tx_title_refund)
            TransactionType.payment -> stringResource(R.string.tx_title_payment)
        }
    }

    /**
     * Mirrors titleFor branch for branch with the tx_sub strings; both must keep the same order of
     * checks so a row's title and subtitle describe the same case.
     */
    @Composable
    private fun subtitleFor(): String = when {
        isPendingTopUp(transaction) -> stringResource(R.string.tx_sub_topup_pending)
        isFailedTopUp(transaction) -> stringResource(R.string.tx_sub_topup_failed)
        else -> when (transaction.type) {
            TransactionType.rideEarning -> stringResource(R.string.tx_sub_ride_earning)
            TransactionType.commissionDebt -> stringResource(R.string.tx_sub_commission_debt)
            TransactionType.walletToCredit -> stringResource(R.string.tx_sub_credit_transfer)
            TransactionType.walletTopUp, TransactionType.topup -> stringResource(R.string.tx_sub_topup)
            TransactionType.walletWithdrawal, TransactionType.withdrawal -> stringResource(R.string.tx_sub_withdrawal)
            TransactionType.initialBonus -> stringResource(R.string.tx_sub_initial_bonus)
            TransactionType.questBonus -> stringResource(R.string.tx_sub_quest_bonus)
            TransactionType.refund -> stringResource(R.string.tx_sub_refund)
            TransactionType.payment -> stringResource(R.string.tx_sub_payment)
        }
    }
}
