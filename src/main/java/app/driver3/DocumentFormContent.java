/*
 * Three-argument callback that forwards a fixed set of captured form inputs, followed by the three
 * String arguments it receives, to PaymentUiKt.handlePaymentResult. The view model, title,
 * subtitle, scope, five MutableState holders, onSubmit and source are captured at construction.
 * They are passed in that order on every call.
 */
package app.driver3;

import app.auth.AuthViewModel;
import app.driver.ui.PaymentUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class DocumentFormContent implements Function3 {

    public final AuthViewModel viewModel;

    public final String title;

    public final String subtitle;

    public final CoroutineScope scope;

    public final MutableState nameState;

    public final MutableState emailState;

    public final MutableState phoneState;

    public final MutableState dateState;

    public final MutableState docState;

    public final Function1 onSubmit;

    public final String source;

    /**
     * Each argument goes into the field in the same position; the five MutableState arguments
     * become the name, email, phone, date and doc states in that order.
     */
    public DocumentFormContent(AuthViewModel authViewModel, String str, String str2, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Function1 function1, String str3) {
        this.viewModel = authViewModel;
        this.title = str;
        this.subtitle = str2;
        this.scope = coroutineScope;
        this.nameState = mutableState;
        this.emailState = mutableState2;
        this.phoneState = mutableState3;
        this.dateState = mutableState4;
        this.docState = mutableState5;
        this.onSubmit = function1;
        this.source = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each argument must be a String or null; any other type throws ClassCastException before
        // the handler runs.
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        PaymentUiKt.handlePaymentResult(
                viewModel, title, subtitle, scope,
                nameState, emailState, phoneState, dateState, docState,
                onSubmit, source, str, str2, str3
        );
        return Unit.INSTANCE;
    }
}
