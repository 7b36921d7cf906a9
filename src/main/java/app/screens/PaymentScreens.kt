package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.driver3.PaymentStatusPoller
import app.driver3.WalletTopUpLambda
import com.google.firebase.auth.FirebaseAuth
import payment.PaymentStatusFetcher
import payments.RefreshCallback
import app.auth.PaymentReceiptData
import app.ui.common.BackTitleRow
import app.ui.common.DateScreens
import com.seltetix.driver.R
import kotlinx.coroutines.launch

/** The card checkout screens. */
object PaymentScreens {
    /**
     * The QiCard checkout of a top-up: the amount and order; pay opens the payment at the gateway (WalletTopUpLambda:
     * "Wallet Top-up" for the driver's phone, returning to rideapp://qicard-callback or -cancel), then
     * PaymentStatusPoller asks its status every 5 s (up to about 300 s), shows it, and hands a paid one to
     * [onFinishProvider] (which logs it and opens the receipt). Pay stays off while the payment is out, until its
     * polling ends unpaid.
     */
    @JvmStatic
    @Composable
    fun PaymentCompleteScreen(amount: Double, orderId: String, onFinishProvider: (PaymentReceiptData) -> Unit, onActionClick: () -> Any?) {
        val scope = rememberCoroutineScope()
        val payments = remember { RefreshCallback() }
        val busy = remember { mutableStateOf(false) }
        val finished = remember { mutableStateOf(false) }
        val polling = remember { mutableStateOf(false) }
        val statusText = remember { mutableStateOf("") }
        val success = stringResource(R.string.car_ride_payment_confirmed)
        val pending = stringResource(R.string.car_ride_payment_pending)
        val cancelled = stringResource(R.string.payment_cancelled)
        val failed = stringResource(R.string.payment_failed)
        val provider = stringResource(R.string.payment_card)
        LaunchedEffect(payments.linkInfo.value?.reference) {
            PaymentStatusPoller(success, provider, pending, cancelled, failed,
                { ref -> onFinishProvider(PaymentReceiptData(status = "SUCCESS", amount = amount, transactionId = ref)) },
                payments.linkInfo, finished, polling, PaymentStatusFetcher(), statusText, payments.paymentStatus).poll()
        }
        Column(Modifier.fillMaxSize()) {
            BackTitleRow(stringResource(R.string.payment_card), onActionClick)
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                DateScreens.LabelValue(stringResource(R.string.payment_amount_label), stringResource(R.string.amount_with_currency, "%,.0f".format(amount)))
                if (orderId.isNotEmpty()) DateScreens.LabelValue(stringResource(R.string.detail_transaction_id_label), orderId)
                if (statusText.value.isNotEmpty()) Text(statusText.value)
                Button(onClick = {
                    busy.value = true
                    finished.value = false
                    val phone = FirebaseAuth.getInstance().currentUser?.phoneNumber.orEmpty()
                    scope.launch { WalletTopUpLambda(payments, amount, phone, busy).invoke(this) }
                }, enabled = !busy.value || !polling.value && payments.linkInfo.value != null, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.wallet_top_up_submit)) }
            }
        }
    }
}
