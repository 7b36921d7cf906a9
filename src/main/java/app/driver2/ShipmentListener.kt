/*
 * Converts Firestore shipment query snapshots into lists sent to a producer channel. The
 * constructor taking a String service type sets mode 0, which sends every shipment toShipment can
 * read; the one taking a LogisticsServiceType sets mode 1, which also filters by compatible
 * service and age and then sorts. In both modes an error sends nothing. When completedFlag is set,
 * a FAILED_PRECONDITION error clears it and subscribes again through the matching collector,
 * reusing the same flag and resultRef.
 */
package app.driver2

import app.sorting.OfferComparator
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.Shipment
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.Date

class ShipmentListener : EventListener<QuerySnapshot> {
    private val mode: Int
    private val continuation: ProducerScope<Any>
    private val completedFlag: Ref.BooleanRef
    private val resultRef: Ref.ObjectRef<Any>
    private val repository: ShipmentRepository
    /**
     * Holds a String in mode 0 and a LogisticsServiceType in mode 1, and each branch casts it back
     * to that type.
     */
    private val serviceType: Any

    constructor(
        continuation: ProducerScope<Any>,
        repository: ShipmentRepository,
        serviceType: LogisticsServiceType,
        completedFlag: Ref.BooleanRef,
        resultRef: Ref.ObjectRef<Any>
    ) {
        mode = 1
        this.completedFlag = completedFlag
        this.serviceType = serviceType
        this.continuation = continuation
        this.resultRef = resultRef
        this.repository = repository
    }

    constructor(
        continuation: ProducerScope<Any>,
        repository: ShipmentRepository,
        serviceType: String,
        completedFlag: Ref.BooleanRef,
        resultRef: Ref.ObjectRef<Any>
    ) {
        mode = 0
        this.completedFlag = completedFlag
        this.continuation = continuation
        this.resultRef = resultRef
        this.repository = repository
        this.serviceType = serviceType
    }

    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        when (mode) {
            0 -> {
                if (error != null) {
                    // The flag is cleared before resubscribing, so unless other code sets it
                    // again, a later FAILED_PRECONDITION is not retried; any other error code, or
                    // a cleared flag, simply drops the event.
                    if (completedFlag.element) {
                        if (error.code == FirebaseFirestoreException.Code.FAILED_PRECONDITION) {
                            completedFlag.element = false
                            DriverRidesCollector.subscribeDriverRides(
                                continuation,
                                repository,
                                serviceType as String,
                                completedFlag,
                                resultRef
                            )
                        }
                    }
                    return
                }
                // Documents that toShipment maps to null are skipped, and a null snapshot sends an
                // empty list; this mode keeps document order and applies no filter.
                val result = if (value != null) {
                    val list = ArrayList<Shipment>()
                    for (doc in value.getDocuments()) {
                        val shipment: Shipment? = repository.toShipment(doc)
                        if (shipment != null) {
                            list.add(shipment)
                        }
                    }
                    list
                } else {
                    emptyList()
                }
                continuation.trySend(result)
            }
            else -> {
                val serviceType = this.serviceType as LogisticsServiceType
                if (error != null) {
                    if (completedFlag.element) {
                        val code = error.code
                        val precondition = FirebaseFirestoreException.Code.FAILED_PRECONDITION
                        if (code == precondition) {
                            completedFlag.element = false
                            ServiceRidesCollector.subscribeServiceRides(continuation, repository, serviceType, completedFlag, resultRef)
                        }
                    }
                    return
                }
                val result: Iterable<Shipment> = if (value != null) {
                    val list = ArrayList<Shipment>()
                    for (doc in value.getDocuments()) {
                        val shipment: Shipment? = repository.toShipment(doc)
                        if (shipment != null) {
                            list.add(shipment)
                        }
                    }
                    list
                } else {
                    emptyList()
                }
                // The cutoff is 30 × 60 × 1000 = 1,800,000 ms before now. With now at 5,000,000
                // ms, a shipment created at 3,300,000 ms is kept and one at 3,100,000 ms is
                // dropped; because after() is strict, one created exactly at the cutoff is dropped
                // too.
                val cutoff = Date(System.currentTimeMillis() - 30 * 60 * 1000)
                // Cargo matches only cargo, while crane and towing accept each other, so a crane
                // request also receives towing shipments.
                val compatibleServices: Set<LogisticsServiceType> = when (serviceType) {
                    LogisticsServiceType.cargo -> setOf(LogisticsServiceType.cargo)
                    LogisticsServiceType.crane -> setOf(LogisticsServiceType.crane, LogisticsServiceType.towing)
                    LogisticsServiceType.towing -> setOf(LogisticsServiceType.crane, LogisticsServiceType.towing)
                }
                val filtered = result.filter { it.serviceType in compatibleServices }
                val validated = filtered.filter { it.createdAt.after(cutoff) }
                // The remaining shipments are ordered by an OfferComparator constructed with 10.
                val sorted = validated.sortedWith(OfferComparator(10))
                continuation.trySend(sorted)
            }
        }
    }
}
