package app.driver2

import app.pricing.PricingRepository
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the service discounts of each service_discounts snapshot (an empty map while the document
 * is missing). A null snapshot, as Firestore delivers with an error, sends nothing. [kind] only tags
 * the call site.
 */
class ServiceDiscountListener(
    private val sink: ProducerScope<Any?>,
    private val pricingRepository: PricingRepository,
    private val kind: Int = 0,
) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        val snapshot = value ?: return
        sink.trySend(pricingRepository.serviceDiscounts(snapshot.data ?: emptyMap()))
    }
}
