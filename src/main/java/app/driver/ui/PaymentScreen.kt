package app.driver.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.AuthViewModel
import app.driver3.VerificationStatus
import app.ui.common.BackTitleRow
import app.ui.common.DateScreens
import com.seltetix.driver.R

/** The ZainCash checkout of a top-up: the amount and order, pay (opens the checkout), the checkout's state. */
@Composable
fun PaymentScreen(amount: Double, orderId: String, onPay: () -> Any?, onBack: () -> Any?) {
    val status by AuthViewModel.instance.verificationStatus.collectAsState()
    val message by AuthViewModel.instance.statusMessage.collectAsState()
    Column(Modifier.fillMaxSize()) {
        BackTitleRow(stringResource(R.string.payment_zaincash_title), onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            DateScreens.LabelValue(stringResource(R.string.payment_amount_label), stringResource(R.string.amount_with_currency, "%,.0f".format(amount)))
            if (orderId.isNotEmpty()) DateScreens.LabelValue(stringResource(R.string.detail_transaction_id_label), orderId)
            message?.let { Text(it) }
            Button(onClick = { onPay() }, enabled = status != VerificationStatus.VERIFYING, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.wallet_top_up_submit))
            }
        }
    }
}
