/*
 * Adapts the callback flow that messageCollector fills for the support inbox into a suspend
 * function on a collector, so a flow builder can pass its collector and get every list the channel
 * sends.
 */
package app.driver2

import com.seltetix.core.models.SupportMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll

/** The support chat's messages, oldest first, as [messageCollector] streams them. */
class SupportMessagesSource(private val repository: SupportInbox) : suspend (FlowCollector<List<SupportMessage>>) -> Unit {
    /**
     * The channel is typed Any?, so this cast checks nothing at run time; each value reaches the
     * collector exactly as messageCollector sent it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<List<SupportMessage>>) =
        collector.emitAll(callbackFlow<Any?> { messageCollector(repository) } as Flow<List<SupportMessage>>)
}
