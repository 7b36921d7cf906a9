package app.driver3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.seltetix.driver.R

/** The title of the centered top bar of the home section. */
object CenteredTopBarTitle {
    val content: @Composable () -> Unit = {
        Text(stringResource(R.string.home_section_title), fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The title of the start-aligned top bar of the home section. */
object TopBarTitle {
    val content: @Composable () -> Unit = {
        Text(stringResource(R.string.home_section_title), fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
