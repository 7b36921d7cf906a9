/*
 * Re-invokes showArrivalCountdown with the timestamp, amount and callback captured at
 * construction, using the Composer passed in. The kind field is read, but every value, 0, 1 or any
 * other, leads to the same call.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChartLambda implements Function2 {

    public final int kind;

    public final Long timestamp;
    public final double amount;
    public final Function0 onAction;
    public final int flags;

    public ChartLambda(Long timestamp, double amount, Function0 onAction, int flags, int kind) {
        this.kind = kind;

        this.timestamp = timestamp;
        this.amount = amount;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object r, Object t) {

        int kind = this.kind;

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) r;
        ((Integer) t).intValue();
        switch (kind) {
            case 0:
                // The stored flags get bit 1 set before n0.b_2.t sees them, so flags 4 becomes 5
                // and flags 5 stays 5.
                int h = n0.b_2.t((this.flags | 1));
                RideUiKt.showArrivalCountdown(this.timestamp, this.amount, this.onAction, composer, h);
                return Unit.INSTANCE;
            default:
            case 1:
                int h2 = n0.b_2.t((this.flags | 1));
                RideUiKt.showArrivalCountdown(this.timestamp, this.amount, this.onAction, composer, h2);
                return Unit.INSTANCE;
        }
    }
}
