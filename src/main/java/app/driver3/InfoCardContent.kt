/*
 * Lays out an information card's body: a section header for the system name, an action row and an
 * optional error line, stacked with 14 dp gaps.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.seltetix.driver.R

@Composable
private fun InfoCardContent(sel: Boolean, main: String, sub: String?, title: String, onClick: (String) -> Unit) {
    Column(
        modifier = Modifier.padding(InfoCardDimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The header's second text shows main only while sel is false; when sel is true it gets
        // null.
        DriverCards.SectionHeader(stringResource(R.string.driver_about_systemName), if (sel) null else main)
        // The action row is always laid out left-to-right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            DriverCards.ActionRow(
                sel,
                title,
                onClick,
            )
        }
        // sub serves as an error message. It appears, in the error colour, only when non-null, so
        // a null sub leaves no empty gap below the action row.
        if (sub != null) {
            Text(
                sub,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
