/*
 * A content lambda that renders EarningsComponentsKt.BalanceBar with the captured latitude,
 * longitude and callback.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class LocationParamsContent implements Function2 {
    public final double latitude;
    public final double longitude;
    public final Function1 onLocation;
    public final int changed;

    public LocationParamsContent(double latitude, double longitude, Function1 onLocation, int changed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.onLocation = onLocation;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the stored mask, with bit 0 forced on, reaches BalanceBar; the caller's mask is
        // dropped.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        EarningsComponentsKt.BalanceBar(this.latitude, this.longitude, this.onLocation, composer, flags);
        return Unit.INSTANCE;
    }
}
