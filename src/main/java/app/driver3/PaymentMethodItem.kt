/*
 * Renders one lazy-list item that holds a full-width button whose look depends on the currently
 * chosen cash-only method. The value "zaincash" gives a Material3 button labelled by the caller's
 * resource id, and any other value gives the app button with the card-payment label. Both branches
 * build their click handler from PaymentActions with the same arguments, differing only in the
 * final tag (0 versus 1). Reading cashOnlySelectedMethod.value during composition makes the item
 * recompose when that state changes.
 */
package app.driver3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import C.appButton as ButtonComponent
import app.ui.content.ButtonVariant
import com.seltetix.driver.R

@Composable
internal fun LazyItemScope.PaymentMethodItem(
    amount: Double,
    digitGroupingLatin: String,
    selectLabel: String,
    canSelectCashOnly: (Double, String) -> Unit,
    isEdit: Boolean,
    cashOnlySelectedMethod: MutableState<String>,
    cashOnlyCheckCompleted: MutableState<String?>,
    ride_components: Int
) {
    when {
        cashOnlySelectedMethod.value == "zaincash" -> {
            val modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
            // The amount's range check (PaymentActions tag 0) hands it on with "zaincash".
            val onClick = remember(amount, digitGroupingLatin, selectLabel, canSelectCashOnly) {
                // The result is cast to a plain () -> Unit so it can be passed straight to the
                // button as its onClick.
                PaymentActions(amount, digitGroupingLatin, selectLabel, canSelectCashOnly, cashOnlyCheckCompleted, 0) as () -> Unit
            }
            // The positional arguments are onClick, modifier and enabled, so isEdit decides
            // whether the button can be pressed.
            androidx.compose.material3.Button(onClick, modifier, isEdit) {
                Text(text = stringResource(ride_components))
            }
        }

        else -> {
            val text = stringResource(R.string.payment_card)
            val modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
            // The handler is kept across recompositions and rebuilt only when the amount,
            // grouping, label or callback key changes.
            val onClick = remember(amount, digitGroupingLatin, selectLabel, canSelectCashOnly) {
                PaymentActions(amount, digitGroupingLatin, selectLabel, canSelectCashOnly, cashOnlyCheckCompleted, 1) as () -> Unit
            }
            ButtonComponent(
                text = text,
                onClick = onClick,
                enabled = isEdit,
                variant = ButtonVariant.Primary,
                modifier = modifier
            )
        }
    }
}
