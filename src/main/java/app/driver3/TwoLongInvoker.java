package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument lambda that forwards its captured text and two long values
 * to IncentiveScreens.InfoText.
 */
public final class TwoLongInvoker implements Function2 {

    public final String text;
    public final long firstValue;
    public final long secondValue;
    public final int changed;

    /**
     * Parameter order matches the forwarded call: text, firstValue, secondValue. changed only
     * feeds the flag.
     */
    public TwoLongInvoker(String text, long firstValue, long secondValue, int changed) {
        this.text = text;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is unboxed only so that a null fails here. For example, changed 4 becomes 5 below.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();

        // Sets the lowest bit of the changed flags
        int transitionFlag = n0.b_2.t(changed | 1);

        IncentiveScreens.InfoText(text, firstValue, secondValue, composer, transitionFlag);

        return Unit.INSTANCE;
    }
}
