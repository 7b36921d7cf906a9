/*
 * Shows a ZainCash top-up checkout: the amount, the order id when there is one, the view model's
 * status message and a pay button. Status and message come from AuthViewModel.instance flows. Each
 * gateway return after the first collected value runs submitPaymentAction with the screen's
 * remembered state holders and strings.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.AuthViewModel
import app.auth.PaymentReceiptData
import app.driver3.VerificationStatus
import app.driver3.submitPaymentAction
import app.ui.common.BackTitleRow
import app.ui.common.DateScreens
import com.seltetix.driver.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

/**
 * The ZainCash checkout of a top-up: the amount and order, pay (opens the checkout), the checkout's state. Each return
 * of the gateway runs the first commit's submitPaymentAction: a paid payment goes to [onPaid] (which opens its
 * receipt), a pending, cancelled or failed one shows its message here.
 */
@Composable
fun PaymentScreen(amount: Double, orderId: String, onPay: () -> Any?, onBack: () -> Any?, onPaid: (PaymentReceiptData) -> Unit) {
    val status by AuthViewModel.instance.verificationStatus.collectAsState()
    val message by AuthViewModel.instance.statusMessage.collectAsState()
    val scope = rememberCoroutineScope()
    // Two holders, both null at first, destructured from one remembered list so they survive
    // recomposition.
    val (receipt, inProgress) = remember { List(2) { mutableStateOf<PaymentReceiptData?>(null) } }
    // Three flags, all false at first, which submitPaymentAction reads and sets across returns.
    val (loading, completed, activated) = remember { List(3) { mutableStateOf(false) } }
    // Resolved during composition because the effect's coroutine below can't call stringResource.
    val cancelled = stringResource(R.string.payment_cancelled)
    val failed = stringResource(R.string.payment_failed)
    // Keyed on Unit, so the collector starts once when the screen enters composition and stops
    // when it leaves.
    LaunchedEffect(Unit) {
        // drop(1) skips the first value collected, so only later returns run the action.
        // collectLatest cancels a handling still running when a newer return arrives.
        AuthViewModel.instance.returns.drop(1).collectLatest {
            submitPaymentAction(null, null, AuthViewModel.instance, cancelled, failed, receipt, loading, onPaid, completed, inProgress, activated, "zaincash", scope)
        }
    }
    Column(Modifier.fillMaxSize()) {
        BackTitleRow(stringResource(R.string.payment_zaincash_title), onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // "%,.0f" rounds to whole units and groups thousands in the default locale, for
            // example 25000.0 becomes "25,000".
            DateScreens.LabelValue(stringResource(R.string.payment_amount_label), stringResource(R.string.amount_with_currency, "%,.0f".format(amount)))
            if (orderId.isNotEmpty()) DateScreens.LabelValue(stringResource(R.string.detail_transaction_id_label), orderId)
            message?.let { Text(it) }
            // Pay is off while verification is running, so the checkout can't be opened twice
            // during one check.
            Button(onClick = { onPay() }, enabled = status != VerificationStatus.VERIFYING, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.wallet_top_up_submit))
            }
        }
    }
}
