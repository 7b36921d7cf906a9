/*
 * When invoked, passes the route string of the stored DriverMenuItem to the stored one-argument
 * callback.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredTextUpdate implements Function0 {
    public final int $tag;
    public final Function1 $onValue;
    public final DriverMenuItem $source;

    public DeferredTextUpdate(Function1 function1, DriverMenuItem driverMenuItem, int i) {
        this.$tag = i;
        this.$onValue = function1;
        this.$source = driverMenuItem;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so the value of $tag does not change the outcome.
        switch (this.$tag) {
            case 0:
                Function1 function1 = this.$onValue;
                String str = this.$source.route;
                // The callback's result is dropped and Unit is returned.
                function1.invoke(str);
                return Unit.INSTANCE;
            default:
                Function1 function12 = this.$onValue;
                String str2 = this.$source.route;
                function12.invoke(str2);
                return Unit.INSTANCE;
        }
    }
}
