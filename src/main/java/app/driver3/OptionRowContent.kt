/*
 * Returns a lazy-list item body that draws the dial-code option at the given index. The localized
 * country name fills the free width, and the dial code sits at the end, shown in the primary
 * colour when it equals selectedValue. Tapping anywhere in the row passes that option's dial code
 * to onSelect.
 */
package app.driver3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale
import app.theme.ThemeColors

fun OptionRowContent(
    options: List<CountryDialCode>,
    onSelect: (String) -> Unit,
    locale: Locale?,
    palette: ThemeColors,
    selectedValue: String,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val option = options[index]
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = { onSelect(option.dialCode) }).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The !! throws when a row is drawn with a null locale, so callers must supply one before
        // the list renders.
        Text(
            text = option.getCountryName(locale!!),
            modifier = Modifier.weight(1f),
            color = palette.textPrimary,
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            text = option.dialCode,
            color = if (option.dialCode == selectedValue) MaterialTheme.colorScheme.primary else palette.textSecondary,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
