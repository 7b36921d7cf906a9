package app.driver3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payment.LinkInfo
import payments.RefreshCallback

// What the card payment screen (AuthFormContent) does with its payment link.

/** Opens the payment page of [link] in the browser; without a page, or if none can open it, nothing happens. */
fun openInspectionLink(link: MutableState<LinkInfo?>, context: Context) {
    val url = link.value?.url?.takeIf { it.isNotBlank() } ?: return
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/**
 * Hands the paid payment on to [onContinue], once: [done] keeps a second tap from handing it on
 * again.
 */
fun completeInspection(done: MutableState<Boolean>, link: MutableState<LinkInfo?>, onContinue: (LinkInfo?) -> Unit) {
    if (done.value) return
    done.value = true
    onContinue(link.value)
}

/**
 * Starts a card payment of [amount] for [payer] at the gateway (as the wallet top-up does) and
 * opens its page. [busy] stays set while the payment is out; a refused start clears it.
 */
fun startInspection(
    openLink: () -> Unit,
    link: MutableState<LinkInfo?>,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    payments: RefreshCallback,
    amount: Double,
    payer: String,
) {
    busy.value = true
    scope.launch {
        WalletTopUpLambda(payments, amount, payer, busy).invoke(this)
        // A refused start has cleared busy; then there is no new page to open.
        if (!busy.value) return@launch
        val opened = payments.linkInfo.value ?: return@launch
        link.value = opened
        openLink()
    }
}
