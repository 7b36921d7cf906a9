/*
 * Builds a table once, when the class loads, mapping ShipmentStatus ordinals to case numbers 1 to
 * 6 for code that switches on that enum.
 */
package app.driver3;

import com.seltetix.core.models.ShipmentStatus;

public abstract class ShipmentStatusMapping {
    public static final int[] $SwitchMap$com$seltetix$core$models$ShipmentStatus;

    static {
        // Unlisted statuses keep 0. Each entry has its own try, so a constant absent at run time
        // is skipped without failing the others.
        int[] statuses = new int[ShipmentStatus.values().length];
        try {
            statuses[ShipmentStatus.driverAssigned.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ShipmentStatus.atPickup.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ShipmentStatus.pickedUp.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ShipmentStatus.delivered.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ShipmentStatus.paymentRequested.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ShipmentStatus.paymentConfirmed.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$ShipmentStatus = statuses;
    }
}
