/*
 * Runs one verification check as a coroutine body whose receiver is a CoroutineScope. It ends
 * early when verificationState is null or either busy flag is set. Otherwise a success goes to
 * onPaymentVerified, and a pending status calls startVerification. Any other status clears
 * codeState and may show an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.driver3

import app.auth.AuthViewModel
import app.auth.PaymentReceiptData
import androidx.compose.runtime.MutableState
import app.driver.ui.PaymentUiKt
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class VerificationSuspendLambda(
  val viewModel: AuthViewModel,
  val verificationId: String,
  val code: String,
  val verificationState: MutableState<PaymentReceiptData?>,
  val busyFlag: MutableState<Boolean>,
  val pendingFlag: MutableState<Boolean>,
  val onSuccess: (PaymentReceiptData) -> Unit,
  val codeState: MutableState<PaymentReceiptData?>,
  val showErrorFlag: MutableState<Boolean>,
  val verificationKey: String,
  val scope: CoroutineScope,
  val resultState: MutableState<RideReportRequest?>,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  @Override
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    @Suppress("UNCHECKED_CAST")
    return VerificationSuspendLambda(viewModel, verificationId, code, verificationState, busyFlag, pendingFlag, onSuccess, codeState, showErrorFlag, verificationKey, scope, resultState, completion as Continuation<Any?>)
  }

@Override
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Creates the instance and runs its body at once with a Unit result, and returns whatever
    // invokeSuspend returns.
    return (create(p1 as CoroutineScope, p2 as Continuation<*>) as VerificationSuspendLambda).invokeSuspend(Result.success(Unit))
  }

  @Override
  override fun invokeSuspend(result: Result<Any?>): Any? {
    val value = verificationState.value
    if (value == null) {
      return Unit
    }
    // If either flag is true, the pass ends without changing any state.
    if (busyFlag.value || pendingFlag.value) {
      return Unit
    }
    val success = value.isSuccess
    if (success) {
      onPaymentVerified(onSuccess, busyFlag, codeState, showErrorFlag, value)
    } else {
val status = value.rstatus
      val pending = PaymentUiKt.isPendingStatus(status)
      if (pending) {
        val msg = value.message
        val message = msg ?: viewModel.defaultMessage
        startVerification(viewModel, verificationKey, scope, codeState, resultState, onSuccess, busyFlag, showErrorFlag, message)
      } else {
        // Neither success nor pending: reset and show an error unless one is already shown
        codeState.value = null
        PaymentUiKt.setBooleanState(showErrorFlag, false)
        val currentStatus = viewModel.statusHolder.statusFlow.value
        // When the status is CANCELLED and the error text is null or blank, the error is shown
        // with verificationId and the pass ends. Otherwise control falls through to the check
        // below, which uses code.
        if (currentStatus == VerificationStatus.CANCELLED) {
          val errValue = viewModel.errorFlow.state.value
          val blank = if (errValue == null) true else TextChecks.isBlank(errValue)
          if (blank) {
            viewModel.showError(verificationId)
            return Unit
          }
        }
        // The error text is read again here, so a non-blank error that is already set keeps
        // showError from being called.
        val errValue2 = viewModel.errorFlow.state.value
        val blank2 = if (errValue2 == null) true else TextChecks.isBlank(errValue2)
        if (blank2) {
          viewModel.showError(code)
        }
      }
    }
    return Unit
  }
}
