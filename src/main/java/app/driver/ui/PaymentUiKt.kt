package app.driver.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Whatshot
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.auth.AuthViewModel
import app.auth.PaymentReceiptData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.driver3.DemandAreaItem
import com.seltetix.core.models.Quest
import app.driver3.QuestCardContent
import com.seltetix.core.models.QuestProgress
import com.seltetix.driver.R
import java.text.NumberFormat
import java.util.Locale

/** Payment states, the demand areas and the quest and retry cards. */
object PaymentUiKt {
    /** Payment statuses that are still under way. */
    private val pendingStatuses = setOf(
        "awaiting_confirmation", "awaiting", "inprogress", "in_progress", "pending", "initiated", "processing", "created", "waiting",
    )

    /** The graph's login route: the phone entry (see [PhoneEntryScreen]). */
    @JvmStatic
    @Composable
    fun renderOtpVerificationScreen(onCodeSent: (String, String, Boolean) -> Unit, onSignedIn: (Any?) -> Unit, onSupport: () -> Unit) =
        PhoneEntryScreen(onCodeSent, onSignedIn, onSupport)

    @JvmStatic
    fun isPendingStatus(status: String?): Boolean = status?.trim()?.lowercase(Locale.US) in pendingStatuses

    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    private fun amount(value: Double) = NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }.format(value)

    /** The demand areas nearest first: label, how strong the demand is and the distance; tapping one chooses it. */
    @JvmStatic
    @Composable
    fun renderAreaList(items: List<DemandAreaItem>, onSelect: (DemandAreaItem) -> Unit, modifier: Modifier) {
        LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(items.sortedBy { it.distanceKm ?: Double.MAX_VALUE }) { item ->
                Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).clickable { onSelect(item) }
                    .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)).padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Whatshot, null, tint = Color(0xFFF56A3D))
                    Text(item.hotspot.label, Modifier.weight(1f).padding(horizontal = 12.dp), fontWeight = FontWeight.SemiBold)
                    item.distanceKm?.let { Text(stringResource(R.string.distance_km_format, it), style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }

    /** The demand level as five bars, filled to level (0 to 1); tapping opens the areas. */
    @JvmStatic
    @Composable
    fun renderDemandIndicator(level: Double, enabled: Boolean, selected: Boolean, expanded: Boolean, onClick: () -> Unit) {
        val filled = (level.coerceIn(0.0, 1.0) * 5).toInt()
        val color = if (selected || expanded) MaterialTheme.colorScheme.primary else Color(0xFFF56A3D)
        Row(Modifier.clip(RoundedCornerShape(12.dp)).clickable(enabled = enabled, onClick = onClick).padding(8.dp),
            verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(3.dp)) {
            repeat(5) { i ->
                Box(Modifier.width(6.dp).height((8 + i * 4).dp).clip(RoundedCornerShape(2.dp))
                    .background(if (i < filled) color else MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)))
            }
        }
    }

    /** The state of a payment: while pending an hourglass, the amount and label; done hands the amount on, back returns. */
    @JvmStatic
    @Composable
    fun renderPaymentStatusScreen(amount: Double, label: String, onDone: (Double) -> Unit, onBack: () -> Unit) {
        val pending = isPendingStatus(label)
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Icon(if (pending) Icons.Filled.HourglassTop else Icons.Filled.CheckCircle, null, Modifier.size(64.dp),
                tint = if (pending) Color(0xFFF5A623) else Color(0xFF22A85B))
            Text(stringResource(R.string.amount_with_currency, amount(amount)), fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.headlineMedium)
            Text(label, textAlign = TextAlign.Center)
            Button(onClick = { onDone(amount) }, enabled = !pending, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.action_continue))
            }
            TextButton(onClick = onBack) { Text(stringResource(R.string.content_desc_back)) }
        }
    }

    /**
     * A quest, drawn by the app's quest card (QuestCardContent): title, description, the bonus, and the driver's
     * [progress] as a share of the quest's target (rides done of the target under the bar); a completed quest is marked.
     */
    @JvmStatic
    @Composable
    fun renderQuestCard(quest: Quest, progress: QuestProgress?, modifier: Modifier) {
        val done = progress?.progress ?: 0
        val share = if (quest.targetRides > 0) (done.toFloat() / quest.targetRides).coerceIn(0f, 1f) else 0f
        Surface(modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp), color = MaterialTheme.colorScheme.surface, shadowElevation = 2.dp) {
            Column {
                with(QuestCardContent(progress?.completed == true, share, quest.title, quest.description, quest, "$done / ${quest.targetRides}")) { Content() }
            }
        }
    }

    /** An error with retry and dismiss. */
    @JvmStatic
    @Composable
    fun renderRetryCard(message: String, onRetry: () -> Unit, onDismiss: () -> Unit) {
        Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.errorContainer) {
            Column(Modifier.padding(16.dp)) {
                Text(message, color = MaterialTheme.colorScheme.onErrorContainer)
                Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                    TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) }
                    OutlinedButton(onClick = onRetry) { Text(stringResource(R.string.action_retry)) }
                }
            }
        }
    }

    /** A titled section: the title with its trailing slot, then the content. */
    @JvmStatic
    @Composable
    fun section(title: String, modifier: Modifier, content: @Composable ColumnScope.() -> Unit, trailing: @Composable () -> Unit) {
        Column(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                trailing()
            }
            content()
        }
    }

    /**
     * What a checkout's return brings ([token] and [orderId] from the gateway, [status] as "success", "failure",
     * "cancelled" or null when unknown): the checkout page closes and the status is kept; a cancelled or failed
     * payment goes to [onResult] as it is, any other is asked of the backend in [scope] (verified by the token when
     * one came, then its receipt by [method]) and the receipt goes to [onResult]. The transaction is the one
     * returned, else the one open, else [requestId].
     */
    @JvmStatic
    fun handlePaymentResult(viewModel: AuthViewModel, rideId: String?, requestId: String?, scope: CoroutineScope,
        isPaying: MutableState<Boolean>, transactionId: MutableState<String?>, transactionStatus: MutableState<String?>,
        checkoutLink: MutableState<String?>, amountState: MutableState<*>, onResult: (PaymentReceiptData) -> Unit, method: String?,
        token: String?, orderId: String?, status: String?) {
        checkoutLink.value = null
        transactionStatus.value = status
        val txId = orderId ?: transactionId.value ?: requestId
        transactionId.value = txId
        if (status == "cancelled" || status == "failure") {
            isPaying.value = false
            viewModel.onPaymentResult(status)
            onResult(PaymentReceiptData(status = status, amount = amountState.value as? Number, transactionId = txId))
            return
        }
        isPaying.value = true
        scope.launch {
            val receipt = try {
                if (token != null) viewModel.verifyPayment(token, txId)
                viewModel.fetchReceipt(txId, method)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                PaymentReceiptData(status = "failed", message = e.localizedMessage, amount = amountState.value as? Number, transactionId = txId)
            }
            isPaying.value = false
            transactionStatus.value = receipt.status
            onResult(receipt)
        }
    }
}
