/*
 * Hands the stored int, boxed as an Integer, to the callback each time it is invoked.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackAction implements Function0 {
    public final Function1 callback;
    public final int value;

    public ValueCallbackAction(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The callback is not null-checked, so a null callback throws NullPointerException here.
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
