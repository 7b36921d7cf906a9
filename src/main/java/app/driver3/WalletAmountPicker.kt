/*
 * Composable payout screen body that lays out two cards, a row of amount chips and a submit
 * button. It wires them to MutableState holders owned by the caller. The same holders go by
 * reference to the card contents, the chips and the click handler, so a value written by one is
 * read by the others on recomposition. Submission goes through TopUpClickHandler, which gets those
 * holders plus the message strings, the payout caller and onSuccess. isLoading both blocks
 * submission and is passed to the button as its busy flag.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.AppCard
import C.appButton as PrimaryButton
import app.driver2.CloudFunctionCaller
import app.ui.content.CardStyle
import app.wallet.AmountChip
import app.wallet.amountOf
import app.driver3.formatAmount
import kotlinx.coroutines.CoroutineScope
import com.seltetix.driver.R

/**
 * The payout form with the balance card, the amount entry card, quick-amount chips and a submit
 * button pinned to the bottom; submitting needs the [account] typed.
 */
class WalletAmountPicker(
    private val enabled: Boolean,
    private val actions: CoroutineScope,
    private val invalidAmountMessage: String,
    private val minimumMessage: String,
    private val maximumMessage: String,
    private val methodErrorMessage: String,
    private val payoutRepository: CloudFunctionCaller,
    private val onSuccess: Function3<*, *, *, *>,
    private val defaultErrorMessage: String,
    private val balance: MutableState<Double>,
    private val title: String,
    private val amountInput: MutableState<String>,
    private val method: MutableState<String>,
    private val account: MutableState<String>,
    private val error: MutableState<String?>,
    private val presetAmount: Double?,
    private val isLoading: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The incoming padding is applied before the fixed 24 dp inset, so the content clears the
        // outer insets and still keeps its own margin.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The balance card reads the same balance state that the chips compare against and
            // that the click handler receives.
            AppCard(
                Modifier.fillMaxWidth(),
                CardStyle.Elevated,
                containerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.08f),
                elevation = 3.dp,
                content = WalletBalanceContent(7, balance)
            )
            // The entry card gets amountInput, method, account and error, the same holders the
            // chips write and the submit handler reads.
            AppCard(
                Modifier.fillMaxWidth(),
                CardStyle.Elevated,
                containerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.08f),
                elevation = 3.dp,
                content = AmountInputContent(title, amountInput, method, account, error, 2)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Preset chips only fill amountInput. A chip is highlighted when presetAmount's
                // integer part equals its value. It is enabled only when its value is not above
                // amountOf(balance), so with 12000 the 5000 and 10000 chips are enabled.
                for (amount in listOf(5000, 10000, 25000)) {
                    val amountValue = amount.toDouble()
                    AmountChip(
                        formatAmount(amountValue),
                        presetAmount != null && presetAmount.toInt() == amount,
                        amountValue <= amountOf(balance),
                        Modifier.weight(1f),
                        { amountInput.value = amount.toString() }
                    )
                }
                // This chip uses the truncated balance, so 12345.9 is entered as "12345".
                // It stays disabled while that amount is not above zero.
                AmountChip(
                    stringResource(R.string.payout_amount_all_chip),
                    presetAmount != null && amountOf(balance) > 0.0 &&
                        presetAmount.toInt() == balance.value.toInt(),
                    amountOf(balance) > 0.0,
                    Modifier.weight(1f),
                    { amountInput.value = balance.value.toInt().toString() }
                )
            }
            // As the only weighted child of the column, this spacer takes all leftover height.
            // Without it, the button would sit directly under the chips.
            Spacer(Modifier.weight(1f))
            // Submitting needs the enabled flag, a non-empty account and no request in flight. The
            // amount is not checked here, so an empty amountInput still enables the button, and
            // the handler receives the invalid, minimum and maximum messages. An account of only
            // spaces counts as non-empty.
            val canSubmit = enabled && account.value.isNotEmpty() && !isLoading.value
            // The keys cover the plain values and callbacks. The MutableState holders are passed
            // by reference, so changes to their values reach the existing handler without
            // rebuilding it.
            val onSubmit = remember(
                actions,
                invalidAmountMessage,
                minimumMessage,
                maximumMessage,
                methodErrorMessage,
                payoutRepository,
                onSuccess,
                defaultErrorMessage
            ) {
                TopUpClickHandler(
                    actions,
                    isLoading,
                    invalidAmountMessage,
                    minimumMessage,
                    maximumMessage,
                    methodErrorMessage,
                    payoutRepository,
                    onSuccess,
                    defaultErrorMessage,
                    error,
                    amountInput,
                    balance,
                    account,
                    method
                )
            }
            PrimaryButton(
                stringResource(R.string.wallet_withdraw),
                onSubmit,
                Modifier.fillMaxWidth(),
                canSubmit,
                isLoading.value,
                height = 56.dp,
                shape = RoundedCornerShape(16.dp),
                textStyle = MaterialTheme.typography.titleMedium
            )
        }
    }
}
