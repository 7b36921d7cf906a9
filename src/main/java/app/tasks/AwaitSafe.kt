package app.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.cancellation.CancellationException

/** Awaits the task; a failed task gives null instead of throwing (cancellation still propagates). */
suspend fun <T> Task<T>.awaitSafe(): T? = try {
    await()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    null
}
