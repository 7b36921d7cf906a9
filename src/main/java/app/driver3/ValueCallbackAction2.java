/*
 * Calls a one-argument callback with data from a captured CountryDialCode when invoked.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackAction2 implements Function0 {
    // 0 passes the dial code string, anything else passes the whole entry.
    public final int variant;
    public final Function1 callback;
    public final CountryDialCode value;

    public ValueCallbackAction2(Function1 function1, CountryDialCode dialCode, int i) {
        this.variant = i;
        this.callback = function1;
        this.value = dialCode;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // value must be non-null here, since getDialCode is called on it. The callback
                // receives a String in this branch but the CountryDialCode itself otherwise, so
                // its parameter type must fit the chosen variant.
                String code = this.value.getDialCode();
                this.callback.invoke(code);
                return Unit.INSTANCE;
            }
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
