/*
 * Maps ShipmentStatus ordinals to switch indexes 1 to 6, starting with driverAssigned and ending
 * with paymentConfirmed. Constants not listed read 0.
 */
package app.driver3;

import com.seltetix.core.models.ShipmentStatus;

public abstract class ShipmentStatusMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$ShipmentStatus;

    static {
        // The length comes from values(), so every ordinal of the loaded enum has a slot,
        // including constants that get no index.
        int[] is = new int[ShipmentStatus.values().length];
        try {
            // Each entry is wrapped separately, so a constant absent from the loaded enum leaves
            // only its own entry at 0. For example, pickedUp reads 3.
            is[ShipmentStatus.driverAssigned.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShipmentStatus.atPickup.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShipmentStatus.pickedUp.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShipmentStatus.delivered.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShipmentStatus.paymentRequested.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShipmentStatus.paymentConfirmed.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$ShipmentStatus = is;
    }
}
