/*
 * Restart body that redraws DriverScreens.TagChip for kind 0 or RideOfferComponents.InfoLabel for
 * any other kind. Both get the captured key and timestamp, with changedFlags passed through b_2.t
 * after setting its lowest bit.
 */
package app.driver3;

import app.driver.ui.DriverScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import n0.b_2;
import androidx.compose.runtime.Composer;

public final class ToggleContent implements Function2 {

    public final int changedFlags;

    public final int kind;

    public final String key;

    public final long timestamp;

    /**
     * Argument order is changedFlags, kind, timestamp, key, which differs from the field order;
     * swapping the two ints selects the wrong label and flags.
     */
    public ToggleContent(int i, int i2, long j, String str) {
        this.kind = i2;
        this.key = str;
        this.timestamp = j;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                DriverScreens.TagChip(
                        key,
                        timestamp,
                        composer,
                        b_2.t(changedFlags | 1)
                );
                return Unit.INSTANCE;
            default:
                RideOfferComponents.InfoLabel(
                        key,
                        timestamp,
                        composer,
                        b_2.t(changedFlags | 1)
                );
                return Unit.INSTANCE;
        }
    }
}
