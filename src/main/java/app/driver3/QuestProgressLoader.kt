package app.driver3

import com.seltetix.core.models.QuestProgress
import kotlinx.coroutines.CoroutineScope

/** Loads the quest progress entries for a user, keyed by quest id. */
class QuestProgressLoader(
    val userId: String,
) : suspend (CoroutineScope) -> Map<String, QuestProgress> {
    /**
     * If two entries share a questId, associateBy keeps the last one.
     */
    override suspend fun invoke(scope: CoroutineScope): Map<String, QuestProgress> =
        QuestDependencies.questRepository.fetchQuestProgress(userId).associateBy { it.questId }
}
