/*
 * Resumes AuthStateMachine.verifyAndStartTripBridge: invokeSuspend stores the result, sets the
 * label's top bit, and calls that method again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.driver3

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation(
  val owner: AuthStateMachine,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  var result: Any? = null
  var label: Int = 0
  @Override
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    this.label = label or Int.MIN_VALUE
    val rider = owner.verifyAndStartTripBridge(null, null, this)
    return rider
  }
}
