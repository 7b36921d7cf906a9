/*
 * Writes the current time in milliseconds to clockState, then again each second while watchedItems
 * is non-empty.
 */
package app.driver3

import com.seltetix.core.models.Complaint as ComplaintItem
import kotlinx.coroutines.delay

/**
 * Lambda function that updates elapsed time every second.
 */
internal class ElapsedTimeUpdater(
    private val watchedItems: List<ComplaintItem>
) {
    suspend operator fun invoke(clockState: androidx.compose.runtime.MutableState<Long>) {
        clockState.value = System.currentTimeMillis()
        // An empty list ends after the first stamp.
        while (watchedItems.isNotEmpty()) {
            delay(1_000)
            clockState.value = System.currentTimeMillis()
        }
    }
}
