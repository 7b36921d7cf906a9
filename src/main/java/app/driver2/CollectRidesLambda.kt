/*
 * Collects the flow with a collector built from the producer scope; run suspends until the flow
 * completes.
 */
package app.driver2

import kotlinx.coroutines.channels.ProducerScope

class CollectRidesLambda(private val flow: kotlinx.coroutines.flow.Flow<Any?>, private val scope: ProducerScope<Any?>) {
    suspend fun run() {
        val collector = R7.B_2(scope, 2)
      flow.collect(collector)
    }
}
