/*
 * Fills an int array indexed by RideStatus ordinal once, at class load, giving five statuses the
 * case numbers 1 to 5.
 */
package app.driver3;

import com.seltetix.core.models.RideStatus;

/* Maps RideStatus ordinals to the case numbers used by switch statements. */
public abstract class RideStatusSwitch {
    public static final int[] $SwitchMap$com$seltetix$core$models$RideStatus;

    static {
        // The array is sized from values(), so every ordinal has a slot; ordinals not assigned
        // below stay 0 and match no case, while completed, for example, maps to 5.
        int[] iArr = new int[RideStatus.values().length];
        // If a status is missing from the enum at runtime, NoSuchFieldError is caught, so only
        // that entry stays 0 and the rest are still filled in.
        try {
            iArr[RideStatus.driverArrived.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RideStatus.inProgress.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RideStatus.paymentRequested.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RideStatus.paymentConfirmed.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RideStatus.completed.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$seltetix$core$models$RideStatus = iArr;
    }
}
