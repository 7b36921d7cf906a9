/*
 * Three sync states whose ordinals follow declaration order: None 0, PendingRequests 1, Connecting
 * 2.
 */
package app.driver3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncState {
    None,
    PendingRequests,
    Connecting;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
