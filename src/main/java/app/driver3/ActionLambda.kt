package app.driver3

import androidx.compose.foundation.lazy.grid.LazyGridScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 0 fills a lazy grid with the items in [source]; any other kind starts a payment for the given id. */
class ActionLambda(
    val source: Any?,
    val amount: Double,
    val callback: Any?,
    val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 requires arg to be a LazyGridScope and source a List. A mismatch throws
                // ClassCastException.
                val scope = arg as LazyGridScope
                val items = source as List<*>
                val onSelect = callback as (Any?) -> Unit
                scope.items(items.size) { index ->
                    ItemCell(items, index, amount, onSelect)
                }
            }
            else -> {
                val paymentId = arg as String
                (source as CoroutineScope).launch {
                    confirmPayment(amount, paymentId, callback)
                }
            }
        }
    }
}
