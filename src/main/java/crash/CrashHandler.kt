package crash

import android.content.Context
import org.json.JSONObject

/**
 * Keeps an uncaught exception in the "app_error_reporter" preferences as `pending_crash`
 * ({message, stack, screen, at}), for DriverApp to report on the next start, then hands the
 * exception on to the handler that was installed before.
 */
class CrashHandler(
    private val previous: Thread.UncaughtExceptionHandler?,
    context: Context,
) : Thread.UncaughtExceptionHandler {
    private val appContext = context.applicationContext ?: context

    override fun uncaughtException(thread: Thread, error: Throwable) {
        runCatching {
            val json = JSONObject()
                .put("message", error.message ?: error.javaClass.name)
                .put("stack", error.stackTraceToString())
                .put("screen", thread.name)
                .put("at", System.currentTimeMillis())
            // commit, not apply: the process is about to die.
            appContext.getSharedPreferences("app_error_reporter", Context.MODE_PRIVATE)
                .edit().putString("pending_crash", json.toString()).commit()
        }
        previous?.uncaughtException(thread, error)
    }
}
