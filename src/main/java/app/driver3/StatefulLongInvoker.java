package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument lambda that forwards its captured values to
 * IncentiveScreens.TimeUnit.
 */
public final class StatefulLongInvoker implements Function2 {

    /**
     * Parameter order is number, changed, time, text, which differs from the forwarding order
     * number, text, time.
     */
    public final int number;
    public final String text;
    public final long time;
    public final int changed;

    public StatefulLongInvoker(int number, int changed, long time, String text) {
        this.number = number;
        this.text = text;
        this.time = time;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is unboxed only so that a null fails here. For example, changed 6 becomes 7 before
        // reaching n0.b_2.t.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();

        // Sets the lowest bit of the changed flags
        int transitionFlag = n0.b_2.t(changed | 1);

        IncentiveScreens.TimeUnit(number, text, time, composer, transitionFlag);

        return Unit.INSTANCE;
    }
}
