/*
 * Repeats DriverMapKt2.AvailabilityBanner with the captured enabled flag, callback and float, plus
 * the Composer given to invoke.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {

    public final boolean enabled;
    public final Function0 onChange;
    public final float value;
    public final int flags;

    /**
     * The constructor's action argument is kept as onChange and becomes the banner's second
     * argument.
     */
    public SliderLambda(boolean enabled, Function0 action, float value, int flags) {
        this.enabled = enabled;
        this.onChange = action;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object r, Object t) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) r;
        ((Integer) t).intValue();
        // flags 2 becomes 3 here, since bit 1 is ORed in before n0.b_2.t.
        int h = n0.b_2.t((this.flags | 1));
        Function0 function0 = this.onChange;
        float f = this.value;
        DriverMapKt2.AvailabilityBanner(this.enabled, function0, f, composer, h);
        return Unit.INSTANCE;
    }
}
