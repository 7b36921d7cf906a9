/*
 * Draws one lazy-list row as a Card tinted with the primary color at 12% alpha. It hands that
 * row's route and the shared camera and click states to CardContent.
 */
package app.driver3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable

class ListItemContent(
    private val items: List<String>,
    private val index: Int,
    private val singleCameraPosition: MutableState<Any?>,
    private val multiCameraPosition: MutableState<Any?>,
    private val onFabClick: MutableState<Any?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        // itemIndex picks the route from items and must be in range. CardContent receives the
        // constructor's index, not itemIndex.
        val route = items[itemIndex]
        Card(
            shape = RoundedCornerShape(20),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f))
        ) {
            CardContent(route, index, singleCameraPosition, multiCameraPosition, onFabClick)
        }
    }
}
