/*
 * A zero-argument callback whose branch is fixed by kind at construction; each branch writes one
 * Compose MutableState and then, in most cases, calls the wrapped dismiss callback. Kind 0 treats
 * the state as a nullable String: a non-null value is cleared and the callback is skipped, so only
 * a dismiss made while the state is already null reaches the caller. Kinds 1 to 5 set the state to
 * false before calling back, and any other kind sets it to true before calling back.
 */
package app.driver3;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final Function0 $onDismiss;
    public final androidx.compose.runtime.MutableState $visible$delegate;

    public DismissAction(Function0 function0, androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.$onDismiss = function0;
        this.$visible$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.$onDismiss;
        androidx.compose.runtime.MutableState mutableState = this.$visible$delegate;
        switch (this.kind) {
            case 0:
                {
                    // Reading the field makes sure the screen class is initialized.
                    Set sharedSet = RideUiKt.activeStatuses;
                    // Example: with the state holding a message string, the first invoke sets it
                    // to null and returns without calling back; a second invoke then sees null and
                    // calls the callback.
                    if ((String) mutableState.getValue() != null) {
                        mutableState.setValue(null);
                    } else {
                        function0.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Set sharedSet = RideUiKt.activeStatuses;
                    mutableState.setValue(Boolean.FALSE);
                    function0.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    mutableState.setValue(Boolean.FALSE);
                    function0.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    mutableState.setValue(Boolean.FALSE);
                    function0.invoke();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    mutableState.setValue(Boolean.FALSE);
                    function0.invoke();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    mutableState.setValue(Boolean.FALSE);
                    function0.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Set sharedSet = RideUiKt.activeStatuses;
                    mutableState.setValue(Boolean.TRUE);
                    function0.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
