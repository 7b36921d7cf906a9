/*
 * Redraws one of three incentive rows, chosen by kind, from two loosely typed values, a timestamp
 * and changedFlags. Kind 0 calls IncentiveProgress, kind 1 calls CountdownRow, and any other kind
 * calls IconLabelRow. Each call gets changedFlags through b_2.t with its lowest bit set.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import n0.b_2;
import androidx.compose.runtime.Composer;

/**
 * Restart body for incentive rows. Kinds 0 and 1 need first to be a DriverIncentiveItem and second
 * a RideStatus2. Other kinds need an ImageVector and a String, or the casts throw.
 */
public final class ProgressContent implements Function2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final long timestamp;

    public final int changedFlags;

    /**
     * Fixes kind 0. The timestamp comes second and the status third here, while the general
     * constructor takes both objects before the timestamp.
     */
    public ProgressContent(DriverIncentiveItem driverIncentiveItem, long j, RideStatus2 rideStatus2, int i) {
        this.kind = 0;
        this.first = driverIncentiveItem;
        this.timestamp = j;
        this.second = rideStatus2;
        this.changedFlags = i;
    }

    /**
     * General form, with changedFlags fourth and kind fifth; the caller must pair kind with the
     * matching object types.
     */
    public ProgressContent(Object obj, Object obj2, long j, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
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
                int iUpdateChangedFlags = b_2.t(changedFlags | 1);
                // IncentiveProgress and CountdownRow take the flags first, whereas IconLabelRow
                // below takes them last.
                IncentiveScreens.IncentiveProgress(iUpdateChangedFlags, timestamp, (DriverIncentiveItem) first, (RideStatus2) second, composer);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = b_2.t(changedFlags | 1);
                IncentiveScreens.CountdownRow(iUpdateChangedFlags2, timestamp, (DriverIncentiveItem) first, (RideStatus2) second, composer);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags3 = b_2.t(changedFlags | 1);
                IncentiveScreens.IconLabelRow((ImageVector) first, (String) second, timestamp, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
