package app.driver3;

import app.state.RefreshCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 renders the action with its click callback. Any other kind wraps a kind-0 instance built
 * from the same fields, so nesting stops after one level.
 */
public final class RideButtonContent implements Function2 {
    public final int kind;
    public final RefreshCallback $content;
    public final Function0 $onAction;
    public final n0.b0_2 $fareEstimates$delegate;

    /**
     * Argument order is content, action, state, then kind.
     */
    public RideButtonContent(RefreshCallback refreshCallback, Function0 function0, n0.b0_2 mutableState, int i) {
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
                    n0.p_2 composer = (n0.p_2) o1;
                    // Skip when nothing changed and the composer allows skipping.
                    if ((((Number) o2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        composer.X(1454739395);
                        RefreshCallback refreshCallback = this.$content;
                        boolean changed = composer.j(refreshCallback);
                        Function0 function0 = this.$onAction;
                        // `|` is used rather than `||`, so both change checks always run.
                        boolean changed2 = changed | composer.h(function0);
                        n0.b0_2 mutableState = this.$fareEstimates$delegate;
                        Object objRememberedValue = composer.M();
                        // mutableState is not part of the check, so a new state object alone does
                        // not rebuild the callback.
                        if (changed2 || objRememberedValue == n0.l_2.a) {
                            objRememberedValue = new DriverActionRunner(refreshCallback, function0, mutableState, 10);
                            composer.i0(objRememberedValue);
                        }
                        Function0 function02 = (Function0) objRememberedValue;
                        composer.q(false);
                        j0.W1_2.h(function02, null, false, null, null, null, null, null, null, ComposableLambdaHolderTwo.lambda2, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    n0.p_2 composer = (n0.p_2) o1;
                    // Same skip rule as kind 0.
                    if ((((Number) o2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        j0.x_2.c(ComposableLambdaHolderTwo.lambda1, null, v0.h_2.d(-138404754, new RideButtonContent(this.$content, this.$onAction, this.$fareEstimates$delegate, 0), composer), null, 0.0F, null,
                                null, composer, 390, 250);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
