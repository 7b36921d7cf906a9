/*
 * Builds, once at class initialization, a table that maps each NotificationType ordinal to a case
 * number from 1 to 13, for use as switch case numbers. The table is sized from
 * NotificationType.values(), so a constant not assigned below keeps 0, which matches none of the
 * case numbers.
 */
package app.driver3;

import com.seltetix.core.models.NotificationType;

public abstract class NotificationTypeSwitchMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$NotificationType;

    static {
        int[] map = new int[NotificationType.values().length];
        // Each entry has its own try block: if a listed constant is absent from the
        // NotificationType present at run time, NoSuchFieldError skips only that entry and the
        // others are still filled.
        try {
            map[NotificationType.rideUpdate.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NotificationType.rideStarted.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            map[NotificationType.shipmentUpdate.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            map[NotificationType.driverOnline.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            map[NotificationType.driverOffline.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            map[NotificationType.driverAssigned.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            map[NotificationType.driverArrived.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            map[NotificationType.rideCompleted.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            map[NotificationType.rideCancelled.ordinal()] = 9;
        } catch (NoSuchFieldError e9) {
        }
        try {
            map[NotificationType.paymentRequested.ordinal()] = 10;
        } catch (NoSuchFieldError e10) {
        }
        try {
            map[NotificationType.payment.ordinal()] = 11;
        } catch (NoSuchFieldError e11) {
        }
        try {
            map[NotificationType.promotion.ordinal()] = 12;
        } catch (NoSuchFieldError e12) {
        }
        try {
            map[NotificationType.system.ordinal()] = 13;
        } catch (NoSuchFieldError e13) {
        }
        // The field is assigned only after every entry has been attempted, so code reading it
        // after class initialization sees the finished table.
        $SwitchMap$com$seltetix$core$models$NotificationType = map;
    }
}
