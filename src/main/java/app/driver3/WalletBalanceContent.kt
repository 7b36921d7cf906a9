/*
 * Renders the wallet balance header row: a fixed label, then either the number of pending
 * withdrawals or a primary-coloured action text. The action text reads isEnabledState, which picks
 * both its wording and whether it accepts taps. Its tap handler is a remembered ComplaintActions
 * built from the constructor's dependencies. Count and flag are read from MutableState, so
 * changing them recomposes this row.
 */
package app.driver3

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.driver3.WalletController
import com.seltetix.driver.R
import kotlinx.coroutines.CoroutineScope
import app.theme.ThemeColors

 /**
  * Each MutableState is shared with the caller and handed on to ComplaintActions as the same
  * holder object, not as a copied value.
  */
 class WalletBalanceContent(
    private val viewModel: ThemeColors,
    private val activity: Activity,
    private val context: Context,
    private val controller: WalletController,
    private val sessionId: String,
    private val textState: MutableState<String>,
    private val scope: CoroutineScope,
    private val onClick: () -> Unit,
    private val pendingCount: MutableState<Int>,
    private val isEnabledState: MutableState<Boolean>,
    private val dismissState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>
) {
    @Composable
    fun Content() {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.wallet_balance_label),
                color = viewModel.textColor,
                fontSize = 14.sp
            )
            Spacer(Modifier.height(6.dp))

            // The delegated read subscribes this composition to pendingCount, so the row switches
            // between count and action text whenever it changes. Any count above zero is shown,
            // e.g. 2 shows "2".
            val pendingWithdrawalCount by pendingCount

            if (pendingWithdrawalCount > 0) {
                // Show the pending count instead of the clickable label
                Text(
                    text = "$pendingWithdrawalCount",
                    color = viewModel.textColor,
                    fontSize = 14.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
                )
            } else {
                // The label is only clickable while the flag is off
                val label = if (isEnabledState.value) stringResource(R.string.wallet_view_complaint_label) else stringResource(R.string.wallet_view_pin_label)
                val clickable = !isEnabledState.value
                // Local aliases of the constructor values, captured by the remember block below
                // and passed unchanged to ComplaintActions.
                val compositionView = activity
                val compositionContext = context
                val session = controller
                val walletSessionId = sessionId
                val textStateForPin = textState
                val scopeForLater = scope
                val pendingWithdrawalCount2 = pendingCount
                val isEnabledStateForLater = isEnabledState
                val dismissStateForLater = dismissState
                val expandedStateForLater = expandedState
                val visibleStateForLater = visibleState
                val onClickForLater = onClick

                // Only these seven values are remember keys, and changing any of them builds a new
                // ComplaintActions. The five other state holders are not keys, so the cached
                // handler keeps the holder objects it was first built with.
                val rememberedHandler = androidx.compose.runtime.remember(
                    compositionView,
                    compositionContext,
                    session,
                    walletSessionId,
                    textStateForPin,
                    scopeForLater,
                    onClickForLater
                ) {
                    // This instance is passed straight as onClick below, so it serves as the click
                    // callback itself.
                    ComplaintActions(
                        activity = compositionView, context = compositionContext, controller = session, sessionId = walletSessionId,
                        scope = scopeForLater, pendingCount = pendingWithdrawalCount2, isEnabledState = isEnabledStateForLater,
                        textState = textStateForPin, dismissState = dismissStateForLater, expandedState = expandedStateForLater,
                        visibleState = visibleStateForLater, onClick = onClickForLater
                    )
                }
                // With clickable false the modifier ignores taps, so while isEnabledState is true
                // the complaint label is display-only.
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                    modifier = Modifier.clickable(
                        enabled = clickable,
                        onClick = rememberedHandler
                    )
                )
            }
        }
    }
}
