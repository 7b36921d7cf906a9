/*
 * Two composable bodies selected by kind; the default body calls j0.x_2.c and nests a kind-0
 * instance of this same class as one of its arguments. The kind-0 body remembers a
 * DriverActionRunner built from the refresh callback, action callback and fare-estimate state, and
 * passes it to j0.W1_2.h together with ComposableLambdaHolderTwo.lambdaB. Both bodies skip their
 * work when the composer reports that nothing changed.
 */
package app.driver3;

import payments.RefreshCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RideButtonContent implements Function2 {
    public final int kind;
    public final RefreshCallback $content;
    public final Function0 $onAction;
    public final androidx.compose.runtime.MutableState $fareEstimates$delegate;

    public RideButtonContent(RefreshCallback refreshCallback, Function0 function0, androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.$content = refreshCallback;
        this.$onAction = function0;
        this.$fareEstimates$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    // Skip when nothing changed and the composer allows skipping.
                    if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(1454739395);
                        RefreshCallback refreshCallback = this.$content;
                        // The remembered action is rebuilt only when the refresh callback instance
                        // or the action callback changes, or when the slot is still empty on first
                        // composition; the fare-estimate state is not part of this check, so a new
                        // state object on its own keeps the old action.
                        boolean changed = composer.changedInstance(refreshCallback);
                        Function0 function0 = this.$onAction;
                        boolean changed2 = changed | composer.changed(function0);
                        androidx.compose.runtime.MutableState mutableState = this.$fareEstimates$delegate;
                        Object objRememberedValue = composer.rememberedValue();
                        if (changed2 || objRememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            objRememberedValue = new DriverActionRunner(refreshCallback, function0, mutableState, 10);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        Function0 function02 = (Function0) objRememberedValue;
                        composer.endReplaceGroup();
                        j0.W1_2.h(function02, null, false, null, null, null, null, null, null, ComposableLambdaHolderTwo.lambdaB, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Wraps a fresh kind-0 RideButtonContent in v0.h_2.d with a fixed key, so
                        // the inner body receives the same three captured values that this
                        // instance holds.
                        j0.x_2.c(ComposableLambdaHolderTwo.lambdaA, null, v0.h_2.d(-138404754, new RideButtonContent(this.$content, this.$onAction, this.$fareEstimates$delegate, 0), composer), null, 0.0F, null,
                                null, composer, 390, 250);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
