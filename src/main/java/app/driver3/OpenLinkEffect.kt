/*
 * A suspend effect that opens the current link's URL through an ACTION_VIEW intent, at most once
 * while the shared handled flag stays true. It returns early when there is no link or no URL, or
 * when the M7.k.W check passes.
 */
package app.driver3

import payment.LinkInfo
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class OpenLinkEffect(
    val destinationState: MutableState<LinkInfo?>,
    val handledState: MutableState<Boolean>,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val screen = destinationState.value?.url
        if (screen == null) return
        if (!M7.k.W(screen)) {
            // The link is opened only once.
            if (!handledState.value) {
                // The flag is set before the launch, so a launch that fails inside runCatching is
                // not retried on the next run.
                handledState.value = true
                // runCatching absorbs launch errors such as ActivityNotFoundException when no app
                // handles the URI.
                runCatching {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(screen)))
                }
            }
        }
    }
}
