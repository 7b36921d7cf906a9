/*
 * No-argument callback that passes the negation of a boolean captured at construction to setter.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegatedBooleanAction implements Function0 {

    public final Function1 setter;
    public final boolean currentValue;

    public NegatedBooleanAction(Function1 setter, boolean currentValue) {
        this.setter = setter;
        this.currentValue = currentValue;
    }

    @Override
    public final Object invoke() {
        // currentValue is fixed when the instance is built, so every call on one instance passes
        // the same value: true captured gives false on each call.
        Boolean next = !currentValue;
        setter.invoke(next);
        return Unit.INSTANCE;
    }
}
