package app.driver3

import kotlinx.coroutines.CoroutineScope
import payment.LinkInfo
import payments.RefreshCallback

/**
 * After a gateway callback that is not a failure, asks the backend where payment [invoiceId] stands:
 * the callback's own status word is not trusted. A failed check leaves the state as it is.
 */
class EnqueueNotificationJob(
    private val callback: RefreshCallback,
    private val invoiceId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RefreshCallback.log("qicard_callback_verify orderId=$invoiceId")
        if (callback.linkInfo.value == null) {
            callback.linkInfo.value = LinkInfo(invoiceId, "")
        }
        try {
            callback.refresh()
        } catch (e: Exception) {
            RefreshCallback.log("qicard_callback_verify_failed orderId=$invoiceId error=${e.message}")
        }
    }
}
