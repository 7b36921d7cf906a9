package app.ui.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's one-line form field: its labelled field (f0's textField) the width of its column, with an optional hint. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) = f0.textField(value, onValueChange, label, modifier.fillMaxWidth(), placeholder, keyboardOptions = keyboardOptions)
