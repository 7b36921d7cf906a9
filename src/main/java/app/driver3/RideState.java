/*
 * Ten ride states in declared order, from Idle through the incoming, pickup, trip and payment
 * steps to CancelledHolding, with ordinals 0 to 9.
 */
package app.driver3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideState {
    Idle(),
    IncomingCompact(),
    IncomingExpanded(),
    AcceptedHeadingPickup(),
    WaitingRider(),
    EnRoute(),
    AwaitingPayment(),
    PaymentReceived(),
    CompletedPendingRating(),
    CancelledHolding();

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private RideState() {
    }
}
