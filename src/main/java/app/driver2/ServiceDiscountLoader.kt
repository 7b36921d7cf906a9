/*
 * Watches the service_discounts document in pricing_config, forwarding each snapshot to this
 * producer through a listener built with the pricing repository and removed on close.
 */
package app.driver2

import app.firebase.FirebaseProvider
import app.pricing.PricingRepository
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Any?>.loadServiceDiscounts(pricingRepository: PricingRepository) {
    val registration = FirebaseProvider.firestore.collection("pricing_config").document("service_discounts")
        .addSnapshotListener(ServiceDiscountListener(this, pricingRepository, 1))
    awaitClose { registration.remove() }
}
