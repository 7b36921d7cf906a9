package app.driver3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * The content of a country option's card: the country's name in [locale] and its dial code on one row.
 * [kind] only tells the call sites apart.
 */
fun OptionRowContent(@Suppress("UNUSED_PARAMETER") kind: Int, option: IsoOption, locale: Locale): @Composable ColumnScope.() -> Unit = {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(option.getCountryName(locale), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Text(option.dialCode, style = MaterialTheme.typography.bodyLarge)
    }
}
