package app.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.driver3.DriverStore
import app.driver3.ReceiptKind
import app.driver3.ShareReceiptAction
import app.ui.common.BackTitleRow
import app.ui.common.DateScreens
import com.seltetix.driver.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A payment's receipt: kind, amount, gateway, date, the transaction ids and the balance after it, when known; share
 * sends it as text (ShareReceiptAction: the driver's name, the date, the gateway, the gateway's transaction id, else ours, as its note, the amount).
 */
@Composable
fun ReceiptDetail(kind: ReceiptKind, amount: Double, transactionId: String?, gatewayTransactionId: String?, gateway: String,
                  createdAt: Date, balance: Double?, onBack: () -> Any?) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        BackTitleRow(stringResource(R.string.locale_driver_payment_receipt_title), onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            DateScreens.LabelValue(stringResource(if (kind == ReceiptKind.topup) R.string.tx_title_topup else R.string.tx_title_payment), gateway)
            DateScreens.LabelValue(stringResource(R.string.driver_wallet_receipt_label_amount), stringResource(R.string.amount_with_currency, "%,.0f".format(amount)))
            DateScreens.LabelValue(stringResource(R.string.driver_wallet_receipt_label_date), SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(createdAt))
            transactionId?.let { DateScreens.LabelValue(stringResource(R.string.detail_transaction_id_label), it) }
            gatewayTransactionId?.let { DateScreens.LabelValue(gateway, it) }
            balance?.let { DateScreens.LabelValue(stringResource(R.string.wallet_balance_label), stringResource(R.string.amount_with_currency, "%,.0f".format(it))) }
            val user = DriverStore.walletState.collectAsState().value.user
            val share = ShareReceiptAction(LocalContext.current, stringResource(R.string.receipt_share),
                listOfNotNull(user?.firstName, user?.lastName).joinToString(" ").trim(), createdAt, gateway, null, gatewayTransactionId ?: transactionId, amount)
            Button(onClick = share, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.receipt_share)) }
        }
    }
}
