/*
 * Restart body that redraws AppUiUtils.RideDateFareRow with the captured date, flags and amount.
 * changedFlags goes through b_2.t with its lowest bit set, so changedFlags 6 becomes 7 before the
 * call.
 */
package app.driver3;

import java.util.Date;

import app.ui.common.AppUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import n0.b_2;
import androidx.compose.runtime.Composer;

public final class DateFieldContent implements Function2 {

    public final Date date;

    public final int flags;

    public final double amount;

    public final int changedFlags;

    public DateFieldContent(Date date, int i, double d, int i2) {
        this.date = date;
        this.flags = i;
        this.amount = d;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags argument after this is only checked to be a Number; its value is ignored.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        AppUiUtils.RideDateFareRow(
                date,
                flags,
                amount,
                composer,
                b_2.t(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
