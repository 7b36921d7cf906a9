/*
 * Enum with two cancellation constants, plus a Kotlin EnumEntries list built once from values().
 */
package app.driver3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CancelReason {
    PassengerCancelled,
    GenericCancelled;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
