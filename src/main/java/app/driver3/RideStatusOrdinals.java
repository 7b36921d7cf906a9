/*
 * Builds a RideStatus switch map that stores driverAssigned as 1, driverArrived as 2 and
 * inProgress as 3, and leaves every other ordinal at 0. Each store catches its own
 * NoSuchFieldError.
 */
package app.driver3;

import com.seltetix.core.models.RideStatus;

public abstract class RideStatusOrdinals {
    public static final int[] $SwitchMap$com$seltetix$core$models$RideStatus;

    static {
        int[] statusOrdinals = new int[RideStatus.values().length];
        try {
            statusOrdinals[RideStatus.driverAssigned.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[RideStatus.driverArrived.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[RideStatus.inProgress.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$RideStatus = statusOrdinals;
    }
}
