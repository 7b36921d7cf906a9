/*
 * Adapts a no-argument callback to a one-argument function: invoking it calls onInput and returns
 * Unit.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Function1 {
    // Selects which of the two lambda bodies runs.
    public final int variant;
    public final Function0<Unit> $onInput;

    public CallbackAdapter(Function0<Unit> function0, int i) {
        this.variant = i;
        this.$onInput = function0;
    }

    @Override
    public final Object invoke(Object p0) {
        // Both branches run the same body and neither reads p0, so the argument's value has no
        // effect.
        switch (this.variant) {
            case 0:
                this.$onInput.invoke();
                return Unit.INSTANCE;
            default:
                this.$onInput.invoke();
                return Unit.INSTANCE;
        }
    }
}
