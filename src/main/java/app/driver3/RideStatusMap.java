/*
 * Builds a lookup table from RideStatus ordinal to a small switch index during class
 * initialisation. Ten constants get indexes 1 to 10, and any constant not listed keeps 0.
 */
package app.driver3;

import com.seltetix.core.models.RideStatus;

public abstract class RideStatusMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$RideStatus;

    static {
        // The array is sized from values() at run time, so it has a slot for every constant of the
        // loaded enum.
        int[] is = new int[RideStatus.values().length];
        try {
            // Each entry is guarded separately, so a constant missing from the loaded enum skips
            // only its own entry. For example, completed's ordinal maps to 2.
            is[RideStatus.cancelled.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.completed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.paymentConfirmed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.paymentRequested.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.inProgress.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.driverArrived.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.driverAssigned.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.searching.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.requested.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideStatus.pending.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$RideStatus = is;
    }
}
