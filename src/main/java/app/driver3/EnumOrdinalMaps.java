/*
 * Builds switch maps: int arrays indexed by an enum constant's ordinal that hold a 1-based case
 * number. A switch reads map[e.ordinal()] and branches on that number, so the case numbers stay
 * fixed even if the enum's own ordinal order differs. Any constant not listed keeps 0, which
 * matches no numbered case. Maps are built for ShipmentStatus, DriverWorld, LogisticsCategory and
 * LogisticsSchedule.ScheduleType.
 */
package app.driver3;

import com.seltetix.core.models.DriverWorld;
import com.seltetix.core.models.LogisticsCategory;
import com.seltetix.core.models.LogisticsSchedule;
import com.seltetix.core.models.LogisticsServiceType;
import com.seltetix.core.models.ShipmentStatus;

public abstract class EnumOrdinalMaps {
    /**
     * Holds 1 to 10 in the order listed below. For example, if pending had ordinal 0, slot 0 would
     * hold 7.
     */
    public static final int[] $SwitchMap$com$seltetix$core$models$ShipmentStatus;
    /**
     * crane maps to 1, shipping to 2, kia to 3, lifting to 4, and delivery to 5.
     */
    public static final int[] $SwitchMap$com$seltetix$core$models$DriverWorld;
    /**
     * emergency_towing maps to 1, through to refrigerated at 7, in the order stored below.
     */
    public static final int[] $SwitchMap$com$seltetix$core$models$LogisticsCategory;
    /**
     * immediate maps to 1 and scheduled to 2.
     */
    public static final int[] $SwitchMap$com$seltetix$core$models$LogisticsSchedule$ScheduleType;

    static {
        // The array is sized from values().length so every ordinal of the enum as loaded has a
        // slot, and new int[] starts every slot at 0.
        int[] shipmentStatusOrdinals = new int[ShipmentStatus.values().length];
        // Each store has its own try, so a constant missing at run time throws NoSuchFieldError
        // for that store only; its slot stays 0 and the rest still fill.
        try {
            shipmentStatusOrdinals[ShipmentStatus.driverAssigned.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            shipmentStatusOrdinals[ShipmentStatus.atPickup.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            shipmentStatusOrdinals[ShipmentStatus.pickedUp.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            shipmentStatusOrdinals[ShipmentStatus.delivered.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            shipmentStatusOrdinals[ShipmentStatus.paymentRequested.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            shipmentStatusOrdinals[ShipmentStatus.paymentConfirmed.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            shipmentStatusOrdinals[ShipmentStatus.pending.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            shipmentStatusOrdinals[ShipmentStatus.searching.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            shipmentStatusOrdinals[ShipmentStatus.closed.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            shipmentStatusOrdinals[ShipmentStatus.cancelled.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The field is set only after every store for this enum has run.
        $SwitchMap$com$seltetix$core$models$ShipmentStatus = shipmentStatusOrdinals;
        // Stored as the DriverWorld map below
        int[] driverWorldOrdinals = new int[DriverWorld.values().length];
        try {
            driverWorldOrdinals[DriverWorld.crane.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            driverWorldOrdinals[DriverWorld.shipping.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            driverWorldOrdinals[DriverWorld.kia.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            driverWorldOrdinals[DriverWorld.lifting.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            driverWorldOrdinals[DriverWorld.delivery.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        int[] serviceTypeOrdinals = new int[LogisticsServiceType.values().length];
        try {
            serviceTypeOrdinals[LogisticsServiceType.crane.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            serviceTypeOrdinals[LogisticsServiceType.towing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            serviceTypeOrdinals[LogisticsServiceType.cargo.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$DriverWorld = driverWorldOrdinals;
        int[] categoryOrdinals = new int[LogisticsCategory.values().length];
        try {
            categoryOrdinals[LogisticsCategory.emergency_towing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryOrdinals[LogisticsCategory.scheduled_towing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryOrdinals[LogisticsCategory.offroad_recovery.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categoryOrdinals[LogisticsCategory.same_day.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categoryOrdinals[LogisticsCategory.standard_freight.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            categoryOrdinals[LogisticsCategory.heavy_cargo.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            categoryOrdinals[LogisticsCategory.refrigerated.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$LogisticsCategory = categoryOrdinals;
        // ScheduleType is nested inside LogisticsSchedule, so it gets a map of its own.
        int[] scheduleTypeOrdinals = new int[LogisticsSchedule.ScheduleType.values().length];
        try {
            scheduleTypeOrdinals[LogisticsSchedule.ScheduleType.immediate.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scheduleTypeOrdinals[LogisticsSchedule.ScheduleType.scheduled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$LogisticsSchedule$ScheduleType = scheduleTypeOrdinals;
    }
}
