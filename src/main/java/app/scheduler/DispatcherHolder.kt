package app.scheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Invented holder of Dispatchers.IO. */
object DispatcherHolder {
    @JvmField val instance: CoroutineDispatcher = Dispatchers.IO
}
