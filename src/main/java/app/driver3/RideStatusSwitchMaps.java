/*
 * Holds lookup tables, built once in the static initializer, that map enum constants to small case
 * numbers by ordinal. Each table is sized to its enum's values().length, and constants that are
 * not listed stay 0. Each assignment sits in its own try, so a constant missing at run time
 * (NoSuchFieldError) leaves that slot at 0 without stopping the other entries or tables.
 */
package app.driver3;

import com.seltetix.core.models.DriverWorld;
import com.seltetix.core.models.PaymentType;
import com.seltetix.core.models.RideStatus;

import navigation.Maneuver;

public abstract class RideStatusSwitchMaps {
    /**
     * Indexed by RideStatus ordinal: driverAssigned 1, driverArrived 2, inProgress 3,
     * paymentRequested 4, paymentConfirmed 5, and every other status 0.
     */
    public static final int[] $SwitchMap$com$seltetix$core$models$RideStatus;
    /**
     * Indexed by RequestsPanelState ordinal: PendingRequests 1, Connecting 2, None 3.
     */
    public static final int[] $SwitchMap$app$driver3$RequestsPanelState;
    /**
     * Indexed by Maneuver ordinal; for example, the slot at Maneuver.MERGE.ordinal() holds 8.
     */
    public static final int[] $SwitchMap$app$driver3$TripPhase;
    /**
     * Indexed by DriverWorld ordinal: taxi 1 through delivery 8, in the order they are listed
     * below.
     */
    public static final int[] $SwitchMap$com$seltetix$core$models$DriverWorld;
    /**
     * Only cash gets 1 and every other payment type reads 0, so a lookup can tell cash apart from
     * the rest but nothing more.
     */
    public static final int[] $SwitchMap$com$seltetix$core$models$PaymentType;

    static {
        // Because sizing uses values().length at class load, constants added to the enum later get
        // a slot holding 0 instead of an index error.
        int[] rideStatusMap = new int[RideStatus.values().length];
        try {
            rideStatusMap[RideStatus.driverAssigned.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            rideStatusMap[RideStatus.driverArrived.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            rideStatusMap[RideStatus.inProgress.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            rideStatusMap[RideStatus.paymentRequested.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            rideStatusMap[RideStatus.paymentConfirmed.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$seltetix$core$models$RideStatus = rideStatusMap;
        int[] panelStateMap = new int[RequestsPanelState.values().length];
        try {
            panelStateMap[RequestsPanelState.PendingRequests.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            panelStateMap[RequestsPanelState.Connecting.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            panelStateMap[RequestsPanelState.None.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$driver3$RequestsPanelState = panelStateMap;
        // This table is filled but not kept; the trip phase field below receives the maneuver table.
        int[] tripPhaseMap = new int[DriverRidePhase.values().length];
        try {
            tripPhaseMap[DriverRidePhase.AcceptedHeadingPickup.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            tripPhaseMap[DriverRidePhase.WaitingRider.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            tripPhaseMap[DriverRidePhase.EnRoute.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            tripPhaseMap[DriverRidePhase.AwaitingPayment.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            tripPhaseMap[DriverRidePhase.PaymentReceived.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        // The numbers 1 to 9 follow the order listed here, which the Maneuver ordinals need not
        // match.
        int[] maneuverMap = new int[Maneuver.values().length];
        try {
            maneuverMap[Maneuver.UTURN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            maneuverMap[Maneuver.ARRIVE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            maneuverMap[Maneuver.ROUNDABOUT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            maneuverMap[Maneuver.LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            maneuverMap[Maneuver.RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            maneuverMap[Maneuver.SLIGHT_LEFT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            maneuverMap[Maneuver.SLIGHT_RIGHT.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            maneuverMap[Maneuver.MERGE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            maneuverMap[Maneuver.STRAIGHT.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$driver3$TripPhase = maneuverMap;
        int[] driverWorldMap = new int[DriverWorld.values().length];
        try {
            driverWorldMap[DriverWorld.taxi.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            driverWorldMap[DriverWorld.airport.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            driverWorldMap[DriverWorld.tuktuk.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            driverWorldMap[DriverWorld.shipping.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            driverWorldMap[DriverWorld.crane.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            driverWorldMap[DriverWorld.kia.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            driverWorldMap[DriverWorld.lifting.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            driverWorldMap[DriverWorld.delivery.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$seltetix$core$models$DriverWorld = driverWorldMap;
        int[] paymentTypeMap = new int[PaymentType.values().length];
        try {
            paymentTypeMap[PaymentType.cash.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$seltetix$core$models$PaymentType = paymentTypeMap;
    }
}
