/*
 * Redraws DateScreens.DateText for the captured Date with the Composer it is given; both kind
 * values, and any other, make the same call.
 */
package app.driver3;

import java.util.Date;

import app.ui.common.DateScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateLambda implements Function2 {

    public final int kind;

    public final Date date;
    public final int flags;

    /**
     * Argument order differs from field order: flags comes first, then kind, then date.
     */
    public DateLambda(int flags, int kind, Date date) {
        this.kind = kind;

        this.date = date;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object r, Object t) {

        int kind = this.kind;

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) r;
        ((Integer) t).intValue();
        switch (kind) {
            case 0:
                // Bit 1 is ORed into flags before n0.b_2.t, so 2 becomes 3.
                int h = n0.b_2.t((this.flags | 1));
                DateScreens.DateText(this.date, composer, h);
                return Unit.INSTANCE;
            default:
            case 1:
                int h2 = n0.b_2.t((this.flags | 1));
                DateScreens.DateText(this.date, composer, h2);
                return Unit.INSTANCE;
        }
    }
}
