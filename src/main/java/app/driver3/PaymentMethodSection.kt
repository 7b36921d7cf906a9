/*
 * Lazy-list item that shows a payment method heading and selectable options, and stores the chosen
 * method as a string key in the shared selectedMethod state. The first option is always shown, and
 * the second only when showCardOption is true. Each option decides whether it is selected by
 * comparing selectedMethod with its own key. So at most one option looks selected, and none does
 * when the state holds neither key.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.wallet.PaymentMethodOption
import app.wallet.SectionTitle
import com.seltetix.driver.R

class PaymentMethodSection(
    private val selectedIndex: Int,
    private val showCardOption: Boolean,
    private val selectedMethod: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            SectionTitle(stringResource(R.string.payment_method_title))
            // Selection is read from the state on every recomposition, so a click that writes
            // selectedMethod redraws both options with the new highlight.
            val isZaincash = selectedMethod.value == "zaincash"
            PaymentMethodOption(
                title = stringResource(R.string.payment_zaincash_title),
                subtitle = stringResource(R.string.payment_zaincash_subtitle),
                iconRes = selectedIndex,
                selected = isZaincash,
                onClick = { selectedMethod.value = "zaincash" }
            )
            // If this is false while selectedMethod already holds "qicard", the remaining option
            // shows as unselected.
            if (showCardOption) {
                PaymentMethodOption(
                    title = stringResource(R.string.payment_card),
                    subtitle = stringResource(R.string.payment_card_subtitle),
                    iconRes = selectedIndex,
                    selected = selectedMethod.value == "qicard",
                    onClick = { selectedMethod.value = "qicard" }
                )
            }
        }
    }
}
