/*
 * Restart body that redraws IncentiveScreens.TierBadge with the captured title and amount. It
 * passes the Composer and changedFlags, with its lowest bit set, through b_2.t.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import n0.b_2;
import androidx.compose.runtime.Composer;

public final class AmountContent implements Function2 {

    public final String title;

    public final double amount;

    public final int changedFlags;

    public AmountContent(String str, double d, int i) {
        this.title = str;
        this.amount = d;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags argument is cast to Number only as a type check; its value is not used.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        IncentiveScreens.TierBadge(
                title,
                amount,
                composer,
                b_2.t(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
