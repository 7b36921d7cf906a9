/*
 * A zero-argument action that passes the stored double, boxed, to a one-argument callback, with
 * mode deciding whether a null callback is tolerated.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DoubleCallbackAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final double value;

    public DoubleCallbackAction(Function1 callback, double value, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 1 alone checks for null and does nothing when the callback is absent. Mode 0 and
        // every other value call the callback directly.
        switch (this.mode) {
            case 0:
                this.callback.invoke(Double.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                Function1 callback = this.callback;
                if (callback != null) {
                    callback.invoke(Double.valueOf(this.value));
                }
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Double.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
