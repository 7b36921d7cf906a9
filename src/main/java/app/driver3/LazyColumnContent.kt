/*
 * Adds the rows of one list to the given scope in a fixed order: a DriverCardContent3 row, an
 * AmountListItem row that is left out when collapsed is true, a PaymentMethodSection row and a
 * PaymentMethodItem row that carries content. leading, trailing and action are each passed to two
 * rows, so both rows of each pair hold the same MutableState object.
 */
package app.driver3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LazyColumnContent(
    val amount: Double,
    val count: Int,
    val position: Int,
    val title: String,
    val subtitle: String,
    val items: List<Any>,
    val content: Function2<Any, Any, Any>,
    val leading: androidx.compose.runtime.MutableState<Any?>,
    val trailing: androidx.compose.runtime.MutableState<Any?>,
    val action: androidx.compose.runtime.MutableState<Any?>,
    val collapsed: Boolean,
    val enabled: Boolean,
    val selected: Boolean
) : Function1<R.g_2, Unit> {
    /**
     * Each row object goes to v0.b_2 with true and its own fixed integer, then is cast for item.
     */
    override fun invoke(lazyListScope: R.g_2) {
        val function2 = DriverCardContent3(
            content = collapsed,
            trailing = title,
            items = leading,
            count = trailing)
        lazyListScope.item(content = v0.b_2(function2, true, 1041209006) as @Composable LazyItemScope.() -> Unit)
        // When collapsed is true only three items are added, and the last two each move up one
        // position.
        if (!collapsed) {
            val function22 = AmountListItem(
                count = items,
                status = amount,
                remainingBalance = leading)
            lazyListScope.item(content = v0.b_2(function22, true, -19126263) as @Composable LazyItemScope.() -> Unit)
        }
        val function23 = PaymentMethodSection(
            card = count,
            status = enabled,
            verificationStates = action)
        lazyListScope.item(content = v0.b_2(function23, true, 35515877) as @Composable LazyItemScope.() -> Unit)
        val function24 = PaymentMethodItem(
            remainingBalance = amount,
            title = title,
            isVerified = subtitle,
            onClick = content,
            status = selected,
            verificationStates = action,
            items = trailing,
            action = position)
        lazyListScope.item(content = v0.b_2(function24, true, 1851003366) as @Composable LazyItemScope.() -> Unit)
    }
}
