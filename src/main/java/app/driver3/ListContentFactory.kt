/*
 * Builds lazy list or grid content from the entries in days, with kind choosing the form. Kind 0
 * registers every entry as a single interval on a grid scope. Kind 1 walks day groups, emitting a
 * header and then that day's items for each, and ends with one footer. Any other kind treats the
 * receiver as an index and returns that entry as text.
 */
package app.driver3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import java.util.Date

class ListContentFactory(val kind: Int, val days: List<*>) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // Grid of items
                val gridScope = receiver as S.h_2
                val keyFactory = O7.A_2(15)
                // The count passed on is days.size, so an empty list yields a count of zero and no
                // grid items.
                val size = days.size
                val key = Z0.Y_2(7, keyFactory, days)
                val contentType = ListIndexLambda(3, days)
                val itemContent = ListItemContent(0, days)
                val content = v0.b_2(itemContent, true, 699646206)
                val interval = S.f_2(key, S.g_2.b, contentType, content)
                gridScope.c.a(size, interval)
                return Unit
            }
            1 -> {
                // Column grouped by day: a header item followed by that day's items
                val listScope = receiver as R.g_2
                // Each entry must be a Pair of a Date and a List, or the casts below throw
                // ClassCastException.
                for (entry in days) {
                    val pair = entry as Pair<*, *>
                    val date = pair.first as Date
                    val ridesForDay = pair.second as List<*>
                    // The header key is built from the date's epoch milliseconds and the "day-"
                    // text.
                    val headerKey = androidx.car.app.i_2.i(date.time, "day-")
                    val header = DayHeaderContent(3, ridesForDay, date)
                    listScope.item(headerKey, content = v0.b_2(header, true, -295817980) as @Composable LazyItemScope.() -> Unit)
                    val keyFactory = O7.A_2(17)
                    val size = ridesForDay.size
                    val key = Z0.Y_2(9, keyFactory, ridesForDay)
                    val contentType = ListIndexLambda(5, ridesForDay)
                    val itemContent = ListItemContent(1, ridesForDay)
                    listScope.items(size, key as (Int) -> Any, contentType as (Int) -> Any?, v0.b_2(itemContent, true, -632812321) as @Composable LazyItemScope.(Int) -> Unit)
                }
                // The footer is added once, after every day group, so it still appears when days
                // is empty.
                listScope.item(content = RideListLambdas.listFooter as @Composable LazyItemScope.() -> Unit)
                return Unit
            }
            else -> {
                // The receiver must be an Int within days' bounds, or indexing throws, and the
                // entry must be a CharSequence.
                val index = receiver as Int
                return days[index] as CharSequence
            }
        }
    }
}
