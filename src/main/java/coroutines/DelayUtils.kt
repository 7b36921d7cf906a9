package coroutines

/** Invented holder of kotlinx.coroutines delay. */
object DelayUtils {
    @JvmStatic suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
