package tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

/** Invented holder of kotlinx-coroutines-play-services Task.await. */
object TaskAwaiter {
    @JvmStatic suspend fun <T> await(task: Task<T>): T = task.await()
}
