/*
 * Loads active quests and one key's progress records into Compose states, or clears them when
 * there is no key.
 */
package app.driver3

import com.seltetix.core.models.Quest
import androidx.compose.runtime.MutableState
import app.driver2.QuestRepository
import com.seltetix.core.models.QuestProgress
import kotlinx.coroutines.CoroutineScope

class QuestProgressCollector(private val key: String?, private val progressState: MutableState<List<Quest>>, private val loadingState: MutableState<Map<String, QuestProgress>>, private val errorState: MutableState<Any?>, private val questRepository: QuestRepository) {
    suspend fun collect(scope: CoroutineScope) {
        // A null key also clears the error and skips the repository.
        if (key == null) {
            progressState.value = emptyList()
            loadingState.value = emptyMap()
            errorState.value = null
            return
        }
        // Load failures are ignored and leave the current state untouched.
        runCatching {
            // Both fetches finish before any write, so a failure in either leaves both states
            // unchanged.
            val quests = questRepository.fetchActiveQuests()
            val progress = questRepository.fetchQuestProgress(key!!)
            progressState.value = quests
            // Keyed by questId; for duplicate ids the later record wins.
            loadingState.value = progress.associateBy { it.questId }
        }
    }
}
