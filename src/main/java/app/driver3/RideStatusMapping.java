/*
 * Builds two lookup tables once, when the class loads, mapping enum ordinals to small case
 * numbers: one table for RideStatus and one for DriverRidePhase. Code that switches on either enum
 * can index the table by ordinal and branch on the number stored there.
 */
package app.driver3;

import com.seltetix.core.models.RideStatus;

public abstract class RideStatusMapping {
    public static final int[] $SwitchMap$com$seltetix$core$models$RideStatus;
    public static final int[] $SwitchMap$app$driver3$DriverRidePhase;

    static {
        // Sized to the current number of constants. Any constant not listed keeps 0, which matches
        // none of the cases 1 to 10.
        int[] rideStatuses = new int[RideStatus.values().length];
        // Each lookup sits in its own try. A constant missing from the enum at run time throws
        // NoSuchFieldError, which leaves that slot at 0 without stopping the rest.
        try {
            rideStatuses[RideStatus.driverAssigned.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rideStatuses[RideStatus.driverArrived.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            rideStatuses[RideStatus.inProgress.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            rideStatuses[RideStatus.paymentRequested.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            rideStatuses[RideStatus.paymentConfirmed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            rideStatuses[RideStatus.completed.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            rideStatuses[RideStatus.cancelled.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            rideStatuses[RideStatus.pending.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            rideStatuses[RideStatus.requested.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            rideStatuses[RideStatus.searching.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$RideStatus = rideStatuses;
        // Phases run from 1 to 5; for example, EnRoute maps to 3 whatever its ordinal is.
        int[] phases = new int[DriverRidePhase.values().length];
        try {
            phases[DriverRidePhase.AcceptedHeadingPickup.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            phases[DriverRidePhase.WaitingRider.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            phases[DriverRidePhase.EnRoute.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            phases[DriverRidePhase.AwaitingPayment.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            phases[DriverRidePhase.PaymentReceived.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$driver3$DriverRidePhase = phases;
    }
}
