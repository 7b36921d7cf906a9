/*
 * Builds composable slots for a help screen. HelpContentLambda returns a padded column with a
 * tinted FAQ header row, followed by one FaqComposables.FaqItem for each entry. HelpActionLambda
 * wraps a Composables.ContentCard whose content comes from StyledSlotLambda. Both functions
 * capture the tint and other arguments once, so the returned lambdas can be recomposed without
 * passing them again.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QuestionAnswer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.driver.R

fun HelpContentLambda(tint: Color, content: List<FaqItem>): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(18.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription makes accessibility services skip the icon, and the title
            // text next to it carries the meaning.
            Icon(imageVector = Icons.Filled.QuestionAnswer, contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
            Spacer(Modifier.width(12.dp))
            Text(
                stringResource(R.string.help_contact_faq_title),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // For an empty content list, only the header shows above an empty inner column.
        Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            for (item in content) {
                FaqComposables.FaqItem(item, tint)
            }
        }
    }
}

/**
 * Color.value is the packed ULong, and toLong keeps the same bits so StyledSlotLambda can take the
 * colour as a Long.
 */
fun HelpActionLambda(onClick: () -> Unit, tint: Color): @Composable () -> Unit = {
    Composables.ContentCard(onClick = onClick, content = StyledSlotLambda(4, tint.value.toLong()))
}
