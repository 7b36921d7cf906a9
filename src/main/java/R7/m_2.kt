package R7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Shrunk holder of kotlinx.coroutines.flow functions; each member hands on to the real one. */
object m_2 {
    @JvmStatic fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic fun <T> d(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = callbackFlow(block)

    @JvmStatic fun <T> g(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    @JvmStatic @JvmName("collect")
    suspend fun <T> f(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

    /** The same collect, for a caller that hands its continuation in itself. */
    @JvmStatic fun <T> f(flow: Flow<T>, action: suspend (T) -> Unit, continuation: Continuation<Any?>): Any? =
        suspend { f(flow, action) as Any? }.startCoroutineUninterceptedOrReturn(continuation)
}
