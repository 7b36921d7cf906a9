package app.driver3

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.seltetix.driver.R

/**
 * Decoration of the card's numeric input: the field, with the placeholder under it while [value]
 * is empty. [index] is the lambda slot the compiled code gave it; the card field uses slot 1.
 */
@Suppress("UNCHECKED_CAST")
class CardFieldDecoration(private val value: String, private val index: Int) {
    private val content: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        Box(contentAlignment = Alignment.CenterStart) {
            if (value.isEmpty()) {
                Text(
                    stringResource(R.string.card_field_placeholder),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = CardInputFontSize
                )
            }
            innerTextField()
        }
    }

    fun invoke(innerTextField: @Composable () -> Unit, composer: Composer, changed: Int): Any? =
        (content as ComposableLambda).invoke(innerTextField, composer, changed)
}
