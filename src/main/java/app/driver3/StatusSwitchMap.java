/*
 * Maps RideStatus ordinals to switch labels: COMPLETED gets 1, FAILED 2, CANCELLED 3, EXPIRED 4,
 * and every other status 0.
 */
package app.driver3;

import app.data.RideStatus;

public abstract class StatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so every ordinal is within bounds; entries that are never set stay
        // 0.
        int[] ordinals = new int[RideStatus.values().length];
        // Each assignment has its own catch, so a missing constant leaves only its own entry at 0
        // and the remaining ones are still filled.
        try {
            ordinals[RideStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RideStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RideStatus.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RideStatus.EXPIRED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = ordinals;
    }
}
