package app.driver3

import androidx.compose.runtime.MutableState

class IndexSyncLambda(
    private val items: List<*>,
    private val indexState: MutableState<Int>
) {
    suspend fun invokeSuspend(): Unit {
        val index = indexState
        // Keeps the index within the bounds of the current list (0 when the list is empty).
        val baseIndex = index.value.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        // Writes only when clamping changed the value, so an index already in range causes no
        // state write.
        if (baseIndex != index.value) {
            index.value = baseIndex
        }
    }
}
