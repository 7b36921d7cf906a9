/*
 * A one-argument callback that takes a Double amount and forwards it to the wrapped callback,
 * transformed according to kind. Kinds 0 and 1 build a route string from the whole-number part,
 * kind 2 substitutes a default for non-positive amounts, and any other kind passes the amount
 * through unchanged.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MoneyAmountHandler implements Function1 {
    public final int kind;
    public final Function1 $onAmount;

    public MoneyAmountHandler(int i, Function1 function1) {
        this.kind = i;
        this.$onAmount = function1;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Double d = (Double) o;
        switch (kind) {
            case 0:
                {
                    String amount;
                    // The cast to long drops the fraction and a null amount becomes "0"; for
                    // example 1250.75 gives "addMoney/1250" and null gives "addMoney/0".
                    if (d == null || (amount = Long.valueOf((long) d.doubleValue()).toString()) == null) {
                        amount = "0";
                    }
                    String route = "addMoney/".concat(amount);
                    this.$onAmount.invoke(route);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String amount;
                    if (d == null || (amount = Long.valueOf((long) d.doubleValue()).toString()) == null) {
                        amount = "0";
                    }
                    String route = "addMoney/".concat(amount);
                    this.$onAmount.invoke(route);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    double value = d;
                    Function1 function1 = this.$onAmount;
                    // Unlike kinds 0 and 1, this branch accepts a null callback and then does
                    // nothing.
                    if (function1 != null) {
                        // Non-positive amounts fall back to the default of 5000.
                        if (!(value > 0.0d)) {
                            value = 5000.0d;
                        }
                        // A NaN amount also fails the greater-than test, so it is replaced by 5000
                        // the same way as zero or a negative value.
                        function1.invoke(value);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    d.doubleValue();
                    Function1 function1 = this.$onAmount;
                    if (function1 != null) {
                        function1.invoke(d);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
