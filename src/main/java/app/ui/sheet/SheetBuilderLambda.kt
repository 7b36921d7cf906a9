package app.ui.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The row content of a sheet's list, for the item at an index of [items]. Kind 1 shows each item,
 * the one equal to [extra] (the selected value) in bold; kind 3 makes each row a button handing its
 * item to [extra], a (item) -> Unit callback.
 */
@Suppress("UNCHECKED_CAST")
fun SheetBuilderLambda(kind: Int, items: List<*>, extra: Any?): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val row = Modifier.fillMaxWidth()
    when (kind) {
        1 -> Text(
            item.toString(),
            modifier = row.padding(horizontal = 16.dp, vertical = 12.dp),
            fontWeight = if (item.toString() == extra) FontWeight.Bold else FontWeight.Normal,
        )
        else -> Text(
            item.toString(),
            modifier = row.clickable { (extra as (Any?) -> Unit)(item) }.padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}
