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
    @JvmStatic fun b(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    @JvmStatic fun d(block: suspend ProducerScope<Any?>.() -> Unit): Flow<Any?> = callbackFlow(block)

    @JvmStatic fun g(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()

    @JvmStatic @JvmName("collect")
    suspend fun f(flow: Flow<Any?>, action: suspend (Any?) -> Unit) = flow.collect { action(it) }

    /** The same collect, for a caller that hands its continuation in itself. */
    @JvmStatic fun f(flow: Flow<Any?>, action: suspend (Any?) -> Unit, continuation: Continuation<Any?>): Any? =
        suspend { f(flow, action) as Any? }.startCoroutineUninterceptedOrReturn(continuation)
}
