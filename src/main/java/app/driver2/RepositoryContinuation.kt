/*
 * Holds the resume state for ShipmentRepository.runOfferTransaction: on resume it stores the
 * result, sets the top bit of labelState, and calls runOfferTransaction again with two null
 * arguments and itself as continuation.
 */
package app.driver2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RepositoryContinuation(private val owner: ShipmentRepository, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var labelState: Int = 0
    var value: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result
        this.labelState = this.labelState or Int.MIN_VALUE
        return owner.runOfferTransaction(null, null, this)
    }
}
