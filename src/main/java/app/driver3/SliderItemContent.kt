/*
 * Renders a balance section inside a lazy list item: a header, a balance bar and, when step is
 * positive, a balance card. Callbacks are wrapped with remember keyed on their inputs, so
 * recomposition reuses the same wrapper objects until enabledState or onValueChange changes.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope

internal class SliderItemContent(
    private val value: Double,
    private val enabledState: MutableState<Boolean>,
    private val onValueChangeFinished: (() -> Unit)?,
    private val onValueChange: (Double) -> Unit,
    private val minValue: Double?,
    private val step: Double,
    private val maxValue: Double?,
) {
    @Composable
    fun LazyItemScope.invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val mergedValue = value
            val enabled = enabledState.value
            val mergedSetValue = remember(enabledState) { FlagSetter(8, enabledState) }
            // A provided onValueChangeFinished is used as it is; only when it is null is a
            // remembered TimeoutBlock created.
            val mergedPropertyChanged = onValueChangeFinished ?: remember { TimeoutBlock(26) }
            val mergedOnValueChange = remember(onValueChange) { NavigationAction(12, onValueChange) }

            // isHidden receives the flag read from enabledState, so changing that state recomposes
            // the header.
            BalanceHeader(
                balance = mergedValue,
                isHidden = enabled,
                onToggleVisibility = mergedSetValue as () -> Unit,
                onTopUp = mergedPropertyChanged,
                onWithdraw = mergedOnValueChange as () -> Unit,
            )

            val mergedOnValueChange0 = remember(onValueChange) { MoneyAmountHandler(2, onValueChange) }
            BalanceBar(
                balance = mergedValue,
                debtLimit = minValue ?: -5200.0,
                onTapDebt = mergedOnValueChange0 as (Double) -> Unit,
            )

            // The card appears only for a positive step. It gets step, not value, as its balance,
            // and maxValue as its debt limit.
            if (step > 0) {
                val mergedOnValueChange1 = remember(onValueChange, step) {
                    DoubleCallbackAction(onValueChange, step, 1)
                }
                BalanceCard(
                    debtLimit = maxValue,
                    balance = step,
                    onTap = mergedOnValueChange1 as () -> Unit,
                )
            }
        }
    }
}
