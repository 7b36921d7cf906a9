package app.driver3

/** The quest repository the quest screens share with AppStateHolder. */
object QuestDependencies {
    val questRepository get() = AppStateHolder.ratingRepo
}
