/*
 * Takes a raw payment status and a detail string, maps the status to "success", "failure",
 * "cancelled" or null, and forwards it to PaymentUiKt.handlePaymentResult. It also forwards the
 * detail and the stored ride, request, scope, callback and MutableState objects. Everything except
 * the two invoke arguments is fixed at construction. The status is passed through M7.k.l0 and
 * lowercased with Locale.ROOT before matching, so letter case does not affect the result.
 */
package app.driver3;

import java.util.Locale;

import app.auth.AuthViewModel;
import app.driver.ui.PaymentUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentStatusNormalizer implements Function2 {
    public final AuthViewModel $viewModel;
    public final String $rideId;
    public final String $requestId;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $isPaying$delegate;
    public final androidx.compose.runtime.MutableState $transactionId$delegate;
    public final androidx.compose.runtime.MutableState $transactionStatus$delegate;
    public final androidx.compose.runtime.MutableState $checkoutLink$delegate;
    public final androidx.compose.runtime.MutableState $amountState$delegate;
    public final Function1 $onResult;
    public final String $reason;

    public PaymentStatusNormalizer(AuthViewModel viewModel, String rideId, String requestId, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState isPaying, androidx.compose.runtime.MutableState transactionId, androidx.compose.runtime.MutableState transactionStatus, androidx.compose.runtime.MutableState checkoutLink, androidx.compose.runtime.MutableState amountState, Function1 onResult, String reason) {
        $viewModel = viewModel;
        $rideId = rideId;
        $requestId = requestId;
        $scope = scope;
        $isPaying$delegate = isPaying;
        $transactionId$delegate = transactionId;
        $transactionStatus$delegate = transactionStatus;
        $checkoutLink$delegate = checkoutLink;
        $amountState$delegate = amountState;
        $onResult = onResult;
        $reason = reason;
    }

    @Override
    public final Object invoke(Object statusObject, Object detailObject) {
        String rawStatus = (String) statusObject;
        String detail = (String) detailObject;
        CharSequence trimmed;
        String lowerStatus;
        // The status stays null for a null raw status, for a null result from M7.k.l0, and for any
        // word not listed, such as "pending". handlePaymentResult then receives null.
        String normalizedStatus = null;
        if (rawStatus != null && (trimmed = M7.k.l0(rawStatus)) != null) {
            // Locale.ROOT keeps the lowercasing independent of the device language, so "PAID"
            // always becomes "paid" and matches its case.
            lowerStatus = trimmed.toString().toLowerCase(Locale.ROOT);
            switch (lowerStatus) {
                case "succeeded":
                case "success":
                case "ok":
                case "done":
                case "completed":
                case "paid":
                    // Six spellings collapse to one value. For example, "Completed" lowercases to
                    // "completed" and becomes "success".
                    normalizedStatus = "success";
                    break;
                case "failed":
                case "failure":
                case "declined":
                case "error":
                case "rejected":
                    // Five spellings lead here. For example, "DECLINED" becomes "declined" and
                    // then "failure".
                    normalizedStatus = "failure";
                    break;
                case "cancel":
                case "canceled":
                case "cancelled":
                case "aborted":
                case "voided":
                    // "cancelled" is both one of the accepted inputs and the output, so an already
                    // normalized value passes through unchanged.
                    normalizedStatus = "cancelled";
                    break;
            }
        }
        // The null before detail fills a parameter this class does not supply. Detail is passed as
        // received, even when the status maps to null.
        PaymentUiKt.handlePaymentResult(
                $viewModel,
                $rideId,
                $requestId,
                $scope,
                $isPaying$delegate,
                $transactionId$delegate,
                $transactionStatus$delegate,
                $checkoutLink$delegate,
                $amountState$delegate,
                $onResult,
                $reason,
                null,
                detail,
                normalizedStatus
        );
        return Unit.INSTANCE;
    }
}
