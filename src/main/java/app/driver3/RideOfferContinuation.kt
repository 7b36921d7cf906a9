/*
 * Holds the suspended state of findMatchingOffer: the offer fields, state index and label persist
 * across suspension points. On resumption, invokeSuspend stores the incoming result, sets the top
 * bit of label and calls findMatchingOffer again, passing this object and null for every other
 * argument.
 */
package app.driver3

import com.seltetix.core.models.RideOffer
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RideOfferContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

        var pickupAddress: String? = null
        var dropAddress: String? = null
        var expiresAt: Date? = null
        var offerId: String? = null
        var offerState: Any? = null
        var offerResult: Any? = null
        var rideOffer: RideOffer? = null
        var stateIndex = 0
        var result: Any? = null
        var label = 0
        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            label = label or Int.MIN_VALUE
            return findMatchingOffer(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                this
            )
        }
    }
