/*
 * Draws a full-screen panel whose body is chosen from shared checkout states: a startup spinner, a
 * web checkout page, a demand indicator with a start action, or a retry card. The handlers built
 * here receive the same MutableState holders, so their writes recompose this panel. While
 * retryState holds a request, a dimmed overlay covers whichever body is shown.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.auth.AuthViewModel
import app.checkout.LoadState
import app.driver.ui.DemandIndicatorContent
import app.driver.ui.RetryCardContent
import app.driver.ui.WebCheckoutContent
import kotlinx.coroutines.CoroutineScope
import com.seltetix.driver.R

@Composable
fun StatusPanelContent(
    viewModel: AuthViewModel,
    title: String,
    subtitle: String,
    scope: CoroutineScope,
    onAction: (Any?) -> Unit,
    label: String,
    progress: Double,
    errorText: String,
    onRetry: () -> Unit,
    enabled: Boolean,
    layoutDirection: LayoutDirection,
    showContent: MutableState<Boolean>,
    loadState: MutableState<LoadState>,
    messageState: MutableState<String?>,
    actionState: MutableState<Any?>,
    pendingState: MutableState<Any?>,
    retryState: MutableState<OverlayRequest?>,
    progressState: MutableState<Any?>,
    errorState: MutableState<String?>,
    padding: PaddingValues,
) {
    Box(Modifier.fillMaxSize().padding(padding)) {
        // The spinner shows only while content is visible and loading is still initializing. With
        // showContent false, the later branches decide.
        if (showContent.value && loadState.value == LoadState.INITIALIZING) {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator()
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.startup_preparing),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        } else if (showContent.value && loadState.value == LoadState.PENDING && !messageState.value.isNullOrEmpty()) {
            // Non-null is guaranteed by the isNullOrEmpty check in this branch's condition.
            val checkoutUrl = messageState.value!!
            // The remember keys leave out the state holders. Those are captured when the handler
            // is first built, and the handler is rebuilt only when a keyed input changes.
            val onPage = remember(viewModel, title, subtitle, scope, onAction, label) {
                CheckoutPageHandler(
                    viewModel, title, subtitle, scope, actionState, pendingState,
                    retryState, showContent, progressState, onAction, label,
                )
            }
            val onResult = remember(viewModel, title, subtitle, scope, onAction, label) {
                CheckoutResultHandler(
                    viewModel, title, subtitle, scope, actionState, pendingState,
                    retryState, showContent, progressState, onAction, label,
                )
            }
            // The non-empty messageState value serves as the checkout page URL, and both handlers
            // are passed along with it.
            WebCheckoutContent(checkoutUrl, Modifier.fillMaxSize(), onPage, onResult)
        } else if (loadState.value != LoadState.FAILED && loadState.value != LoadState.CANCELLED &&
            (errorState.value == null || !showContent.value)
        ) {
            // Reached in any state but FAILED or CANCELLED, when no error is set or content is
            // hidden. For example, INITIALIZING with showContent false shows the indicator flagged
            // as initializing.
            val isInitializing = loadState.value == LoadState.INITIALIZING
            val isRtl = layoutDirection == LayoutDirection.Rtl
            // progress is a key, so each new progress value creates a fresh start action.
            val onStart = remember(scope, viewModel, progress, errorText) {
                CheckoutStartAction(scope, viewModel, progress, errorText, actionState, showContent)
            }
            DemandIndicatorContent(progress, isInitializing, enabled, isRtl, onStart)
        } else {
            // A cancelled checkout falls back to the title, any other failure to the subtitle
            val message = if (loadState.value == LoadState.CANCELLED) {
                errorState.value ?: title
            } else {
                // For example, FAILED with errorState null shows the subtitle.
                errorState.value ?: subtitle
            }
            val onRetryClick = remember(scope, viewModel, progress, errorText) {
                // Same action type as the indicator's, built through a constructor that takes
                // showContent first.
                CheckoutStartAction(showContent, scope, viewModel, progress, errorText, actionState)
            }
            // Both the locally built retry action and the caller's onRetry are handed to the card.
            RetryCardContent(message, onRetryClick, onRetry)
        }
        // It is drawn after the body inside the Box, so the 20% black surface sits on top of it.
        if (retryState.value != null) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.Black.copy(alpha = 0.2f),
            ) {
                // The StatusLambda content is invoked directly with currentComposer, so it
                // composes inside this Surface and reads retryState and progressState.
                StatusLambda(1, retryState, progressState).invoke(currentComposer, 0)
            }
        }
    }
}
