package app.wallet

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/** The most the payout form allows: the balance the state holds, none below zero. */
fun amountOf(balance: MutableState<Double>): Double = balance.value.coerceAtLeast(0.0)

/** A quick-amount chip of the payout form: [label], drawn [selected], tappable while [enabled]. */
@Composable
fun AmountChip(label: String, selected: Boolean, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = {
        // The label shrinks to the chip's width rather than lose its last digits.
        Text(label, textAlign = TextAlign.Center, maxLines = 1, autoSize = TextAutoSize.StepBased(8.sp, LocalTextStyle.current.fontSize)) },
        modifier = modifier, enabled = enabled)
}
