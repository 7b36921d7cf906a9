package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.AuthViewModel
import app.auth.PaymentReceiptData
import app.ui.common.BackTitleRow
import app.ui.common.DateScreens
import com.seltetix.driver.R
import kotlinx.coroutines.launch

/** The card checkout screens. */
object PaymentScreens {
    /**
     * The QiCard checkout of a top-up: the amount and order; pay opens the checkout and, once the backend has its
     * receipt, hands it to [onFinishProvider] (which logs it or reports the failure).
     */
    @JvmStatic
    @Composable
    fun PaymentCompleteScreen(amount: Double, orderId: String, onFinishProvider: (PaymentReceiptData) -> Unit, onActionClick: () -> Any?) {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val busy = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxSize()) {
            BackTitleRow(stringResource(R.string.payment_card), onActionClick)
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                DateScreens.LabelValue(stringResource(R.string.payment_amount_label), stringResource(R.string.amount_with_currency, "%,.0f".format(amount)))
                if (orderId.isNotEmpty()) DateScreens.LabelValue(stringResource(R.string.detail_transaction_id_label), orderId)
                Button(onClick = {
                    busy.value = true
                    scope.launch {
                        val model = AuthViewModel.instance
                        model.selectedPaymentMethod = "qicard"
                        val receipt = runCatching {
                            model.startPayment(amount, "IQD", context.getString(R.string.wallet_top_up_title), context.resources.configuration.locales[0].language)
                            model.fetchReceipt(null, "qicard")
                        }.getOrElse { PaymentReceiptData(status = "failed", message = it.localizedMessage) }
                        busy.value = false
                        onFinishProvider(receipt)
                    }
                }, enabled = !busy.value, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.wallet_top_up_submit)) }
            }
        }
    }
}
