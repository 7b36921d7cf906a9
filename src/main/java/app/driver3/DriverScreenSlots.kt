package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.widgets.documentUploadState
import com.seltetix.core.models.DriverEarnings
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.driver.R

/** The slots of [DriverScreenContent] that screens name rather than number. */
enum class DriverScreenIndex(val id: Int) {
    /** The vehicle form's submit label: a spinner while submitting. */
    VEHICLE_SUBMIT(0),
}

/** The content slot [screenIndex] of the driver screens, driven by [stateHolder]. */
fun DriverScreenContent(screenIndex: DriverScreenIndex, stateHolder: MutableState<*>): DriverScreenContent =
    DriverScreenContent(screenIndex.id, stateHolder)

/** Draws the slot in the composition it is called from. */
@Composable
operator fun DriverScreenContent.invoke() = invoke(null, currentComposer, 0)

/** The headline and its line below that a summary header shows. */
data class HeaderState(val headline: String, val subtitle: String?)

/** The summary's headline with its subtitle below. */
@Composable
fun SummaryHeader(headline: String, subtitle: String?) = DriverCards.SectionHeader(headline, subtitle)

/** The period tabs, [selected] marked; a tap hands its index to [onSelect]. */
@Composable
fun PeriodTabs(selected: Int, onSelect: (Int) -> Unit) = IncentiveScreens.TabBar(selected, onSelect)

/** The review state of the document of [registration] whose file is at [url]. */
fun documentStatus(registration: DriverRegistrationData?, url: String?): VerificationStatus =
    documentUploadState(registration, url)

/** One document's [label] with its review [status], read only. */
@Composable
fun DocumentStatusRow(label: String, status: VerificationStatus) {
    val (statusText, statusColor) = documentStatusText(status)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(label, fontWeight = FontWeight.Medium)
        Text(stringResource(statusText), color = statusColor, style = MaterialTheme.typography.bodySmall)
    }
}

/** The earnings screen's tab filter, [value] selected; a tap hands the tab's key to [onValueChange]. */
@Composable
fun EarningsFilter(value: String, onValueChange: (String) -> Unit) = WalletTabs(value, onValueChange)

/** The day's and the week's figures of [earnings]. */
@Composable
fun EarningsOverview(earnings: DriverEarnings) = DriverEarningsSummary(earnings)

/** The number of unread notifications on a badge, none while all are read. */
@Composable
fun NotificationBadge(count: Int) {
    if (count > 0) {
        Badge { Text(count.toString()) }
    }
}
