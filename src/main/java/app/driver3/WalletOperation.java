/*
 * Two wallet operations, topup and payout, with their entries exposed as an EnumEntries list built
 * from values().
 */
package app.driver3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WalletOperation {
    topup, payout;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    WalletOperation() {
    }
}
