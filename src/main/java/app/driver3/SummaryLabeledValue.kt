package app.driver3

import androidx.compose.runtime.Composable

/** A summary row: LabeledValue with the highlight off unless asked for. */
@Composable
fun LabeledValue(label: String, value: String, isHighlight: Boolean = false) {
    LabeledValue(label, value, emphasized = isHighlight)
}
