/*
 * Repeats RideUiKt.showFareCard with the captured timestamp, enabled flag and two strings, adding
 * the Composer given to invoke.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimestampLambda implements Function2 {

    public final long timestamp;
    public final boolean enabled;
    public final String title;
    public final String message;
    public final int flags;

    /**
     * The subtitle argument is stored as message and reaches showFareCard fourth, after title.
     */
    public TimestampLambda(long timestamp, boolean enabled, String title, String subtitle, int flags) {
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.title = title;
        this.message = subtitle;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object r, Object t) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) r;
        ((Integer) t).intValue();
        // Bit 1 is ORed into flags before n0.b_2.t, turning 0 into 1.
        int h = n0.b_2.t((this.flags | 1));
        String str = this.title;
        String str2 = this.message;
        RideUiKt.showFareCard(this.timestamp, this.enabled, str, str2, composer, h);
        return Unit.INSTANCE;
    }
}
