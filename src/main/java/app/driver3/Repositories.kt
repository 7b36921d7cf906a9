package app.driver3

/** The bonus campaign repository the bonus screens share with AppStateHolder. */
object Repositories {
    val bonusRepository get() = AppStateHolder.eventFlowHolder
}
