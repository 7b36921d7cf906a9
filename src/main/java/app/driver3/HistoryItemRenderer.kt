/*
 * Draws one row of a lazy list. The integer kind, fixed at construction, decides which composable
 * renders items[index] and which model type that element is cast to, so one renderer serves
 * several history-style lists.
 */
package app.driver3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.driver.ui.DriverUiHelpers2.ListItemCard
import app.driver.ui.DriverUiHelpers.NotificationItem
import app.ui.common.AppUiUtils.RideFareSummary
import com.seltetix.core.models.Notification
import com.seltetix.core.models.Ride
import com.seltetix.core.models.SupportMessage
import com.seltetix.core.models.Transaction

class HistoryItemRenderer(
    private val kind: Int,
    private val items: List<Any>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Each branch casts the element with as, so every item must be of the type for that kind
        // or the cast throws. Any kind outside 0 to 3 takes the notification branch.
        when (kind) {
            0 -> ListItemCard(item = items[index] as StatItem)
            1 -> RideFareSummary(ride = items[index] as Ride)
            2 -> MessageBubble(message = items[index] as SupportMessage)
            3 -> TransactionRow(tx = items[index] as Transaction)
            else -> NotificationItem(notification = items[index] as Notification)
        }
    }
}
