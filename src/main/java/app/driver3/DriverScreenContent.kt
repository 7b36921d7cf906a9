/*
 * Supplies the inner content for several driver screens from one composable function object.
 * screenId picks which branch Content draws, and state holds the only value that branch reads or
 * writes. invoke takes the composable calling shape (scope, composer, changed), may skip the whole
 * group, and otherwise runs Content through the given composer. Loading branches show a progress
 * indicator while state is true, and the tabs and filter branches write user input back into the
 * same state so the next composition sees it. Each branch casts state to the type it expects, so
 * screenId must match the kind of state passed in.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seltetix.core.models.DriverEarnings
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.core.models.Notification
import com.seltetix.driver.R

/**
 * Content slots (button bodies, lazy list items, card body, app bar actions) of the driver screens,
 * selected by [screenId] and driven by a single [state].
 */
class DriverScreenContent(
    private val screenId: Int,
    private val state: MutableState<*>,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // When the masked changed bits equal 16 and the composer is skipping, nothing is drawn
        // again: changed 0x10 masks to 16 and skips, while 0x11 masks to 17 and draws.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Content is wrapped in a composable lambda and called with the same composer and a
        // changed value of 0, so it runs inside the group that invoke was given.
        val content: @Composable () -> Unit = { Content() }
        // A composable lambda is a (Composer, Int) -> Unit at runtime.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        // Any screenId outside 0 to 9 falls through to the notification badge branch.
        when (screenId) {
            0 -> {
                // Shows only a 20 dp spinner while state is true, and only the submit label
                // otherwise.
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(
                        stringResource(R.string.action_submit),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            1 -> {
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = MaterialTheme.colorScheme.onError,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Icon(Icons.Filled.Delete, contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.action_delete), fontWeight = FontWeight.SemiBold)
                }
            }
            2 -> {
                // Unlike branches 0 and 1, the save label stays visible here; the spinner and an 8
                // dp gap are only placed before it while state is true.
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                    Spacer(Modifier.width(8.dp))
                }
                Text(
                    stringResource(R.string.action_save),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.labelLarge.copy(fontSize = 15.sp),
                )
            }
            3 -> {
                val headerState = state.value as HeaderState
                SummaryHeader(headerState.headline, headerState.subtitle)
            }
            4 -> {
                val selectedState = state as MutableState<Int>
                // Read through Number, so any numeric value held in state yields the tab index.
                val selected = (state.value as Number).toInt()
                // The remembered callback stores the tapped index in state, and because the line
                // above reads state, the tabs recompose with the new selection.
                val onSelect = remember { { index: Int -> selectedState.value = index } }
                PeriodTabs(selected, onSelect)
            }
            5 -> {
                val registration = state as MutableState<DriverRegistrationData?>
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(
                        stringResource(R.string.documents_title),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // documentStatus receives the whole registration and one document url, and
                    // both are null while no registration is held.
                    DocumentStatusRow(
                        stringResource(R.string.document_car_registration),
                        documentStatus(registration.value, registration.value?.carRegistrationUrl),
                    )
                    DocumentStatusRow(
                        stringResource(R.string.document_insurance),
                        documentStatus(registration.value, registration.value?.insuranceDocumentUrl),
                    )
                }
            }
            6 -> {
                val filterState = state as MutableState<String>
                val value = state.value as String
                // Keyed on state, so passing a different state object creates a fresh callback
                // that writes into that object.
                val onValueChange = remember(state) { { text: String -> filterState.value = text } }
                EarningsFilter(value, onValueChange)
            }
            7 -> {
                EarningsOverview(state.value as DriverEarnings)
            }
            8 -> {
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                    )
                } else {
                    Text(
                        stringResource(R.string.documents_status_title),
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
                    )
                }
            }
            9 -> {
                // A null message is rendered as an empty error text rather than leaving the Text
                // out.
                val message = state.value as String?
                Text(
                    message ?: "",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            else -> {
                val notifications = state.value as List<Notification>
                // Only unread notifications are counted, so an empty list gives a badge count of
                // 0.
                NotificationBadge(notifications.count { !it.isRead })
            }
        }
    }
}
