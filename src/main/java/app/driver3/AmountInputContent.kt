/*
 * Builds two cards of the payout form as column-scope content lambdas that read and write the
 * MutableState objects the caller passes in, so the caller owns the state and sees every edit. The
 * balance card shows the balance through formatAmount. The entry card keeps only digits from what
 * is typed into the amount field, so typing "1,500" stores "1500". The method chips set the method
 * state, and the label of the account field follows that state. The error state's value is shown
 * only when it is a String, and the slot parameter is never read.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.seltetix.driver.R

/**
 * The balance card of the payout form (card slot 7): the wallet balance [balance] holds. [slot] is the card's slot
 * number.
 */
fun WalletBalanceContent(@Suppress("UNUSED_PARAMETER") slot: Int, balance: MutableState<Double>): @Composable ColumnScope.() -> Unit = {
    Text(stringResource(R.string.wallet_balance), Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    Text(formatAmount(balance.value), Modifier.padding(16.dp), style = MaterialTheme.typography.headlineMedium,
        fontWeight = FontWeight.Bold)
}

/**
 * The entry card of the payout form (card slot 2) under [title]: the amount (digits only), the method ZainCash or
 * SuperQi and the number of its account, then the refusal [error] holds, if any.
 */
fun AmountInputContent(title: String, amount: MutableState<String>, method: MutableState<String>,
    account: MutableState<String>, error: MutableState<*>, @Suppress("UNUSED_PARAMETER") slot: Int,
): @Composable ColumnScope.() -> Unit = {
    val inner = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    Text(title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
    OutlinedTextField(amount.value, { typed -> amount.value = typed.filter(Char::isDigit) }, inner,
        label = { Text(stringResource(R.string.payment_amount_label)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true)
    Row(inner.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The ZainCash chip shows as selected for any method value other than "superqi", including
        // an empty or unknown one, so it is already highlighted before it is tapped. Tapping it
        // writes "zaincash".
        FilterChip(method.value != "superqi", { method.value = "zaincash" }, { Text(stringResource(R.string.payment_zaincash)) })
        // Only the exact value "superqi" selects this chip. The account label uses the same test,
        // so the chips and the label always agree.
        FilterChip(method.value == "superqi", { method.value = "superqi" }, { Text(stringResource(R.string.payment_superqi)) })
    }
    OutlinedTextField(account.value, { typed -> account.value = typed }, inner,
        label = { Text(stringResource(if (method.value == "superqi") R.string.payment_superqi_phone else R.string.payment_zaincash_phone)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), singleLine = true)
    (error.value as? String)?.let { Text(it, inner.padding(vertical = 8.dp), color = MaterialTheme.colorScheme.error) }
    androidx.compose.foundation.layout.Spacer(Modifier.padding(bottom = 8.dp))
}
