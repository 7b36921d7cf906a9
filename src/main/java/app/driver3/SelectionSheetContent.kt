/*
 * A light or dark picker laid out as a padded column: a semibold title, then one radio row per
 * option, false (light) first and true (dark) second. Neither the row nor its radio button keeps
 * the choice. Both only report their option to onSelect, and the selection moves only when the
 * caller passes the new value back as dark.
 */
package app.driver3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.driver.R

/** The body of the theme sheet: light or dark, [dark] marking the current one; a tap hands the choice to [onSelect]. */
@Composable
fun SelectionSheetContent(dark: Boolean, onSelect: (Boolean) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 24.dp)) {
        Text(stringResource(R.string.theme_title), Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium)
        // Comparing each option with dark marks exactly one of the two radio buttons as selected.
        for (option in listOf(false, true)) {
            Row(
                Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = option == dark, onClick = { onSelect(option) })
                Text(stringResource(if (option) R.string.theme_option_dark else R.string.theme_option_light))
            }
        }
    }
}
