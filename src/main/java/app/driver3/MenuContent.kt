/*
 * Composable content chosen by kind, reading two shared mutable states whose expected types depend
 * on the kind. Kind 0 shows a dropdown item with a remembered click action built over both states.
 * Kind 1 passes a debt result and a total to a TorqueScreen renderer. Any other kind shows a bold
 * title or a spinner.
 */
package app.driver3

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seltetix.driver.R

private class MenuContent(
    private val kind: Int,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // remember has no keys, so the action built on first composition is kept while
                // this item stays composed.
                val onClick = remember { MenuItemAction(1, firstState, secondState) }
                DropdownMenuItem(
                    text = MenuIcons.dropdownContent,
                    onClick = onClick
                )
            }
            1 -> {
                // firstState must hold a DebtResult and secondState any Number, or the casts
                // throw. The total is truncated to Long, for example 12.9 becomes 12.
                TorqueScreen.defaultIndex(
                    result = firstState.value as DebtResult,
                    totalDebt = (secondState.value as Number).toLong()
                )
            }
            else -> {
                // Here firstState is a busy flag: false shows the title, true the spinner. When
                // secondState is true the rider title is picked, and when it is false the driver
                // one.
                if (!(firstState.value as Boolean)) {
                    val titleRes = if (secondState.value as Boolean) {
                        R.string.nav_rider
                    } else {
                        R.string.nav_driver
                    }
                    Text(
                        text = stringResource(titleRes),
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                }
            }
        }
    }
}
