package R7

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shrunk collector (a lambda group; kind 2 is the one called): every value the collected flow emits
 * is sent on to the producer scope's channel, suspending while the channel is full.
 */
class B_2(private val scope: ProducerScope<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = scope.send(value)
}
