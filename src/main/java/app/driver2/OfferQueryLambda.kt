package app.driver2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Listens to offers whose "driverId" is [driverId] and whose "status" is
 * "offered", then suspends until the channel is closed.
 */
internal class OfferQueryLambda(
    private val reader: DocumentReader,
    private val driverId: String,
) : suspend (ProducerScope<Any>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any>) {
        val query1 = reader.shipmentOffers.whereEqualTo("driverId", driverId)
        val query2 = query1.whereEqualTo("status", "offered")
        // The listener goes on query2, which carries both conditions, not on query1.
        val listener = query2.addSnapshotListener(
            ShipmentSnapshotListener(scope as ProducerScope<Any?>, 3)
        )
        // Without awaitClose the producer would return and close the channel at once.
        scope.awaitClose(
            QueryFlow(listener, 3)
        )
    }
}
