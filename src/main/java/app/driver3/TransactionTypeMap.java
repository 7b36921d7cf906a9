/*
 * Builds a table from TransactionType ordinal to switch indexes 1 to 11 during class
 * initialisation, covering earnings, debts, wallet moves, bonuses, refunds and payments. Constants
 * not listed read 0.
 */
package app.driver3;

import com.seltetix.core.models.TransactionType;

public abstract class TransactionTypeMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$TransactionType;

    static {
        // The length comes from values(), so there is one slot per constant of the loaded enum.
        int[] is = new int[TransactionType.values().length];
        try {
            // Each assignment is caught separately, so a constant missing at run time leaves only
            // its own entry at 0. For example, rideEarning reads 1 and payment reads 11.
            is[TransactionType.rideEarning.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionType.commissionDebt.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionType.walletToCredit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionType.walletTopUp.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // topup and walletTopUp get separate indexes, 5 and 4, so a switch on this table can tell
        // them apart. Likewise, withdrawal gets 7 and walletWithdrawal gets 6.
        try {
            is[TransactionType.topup.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionType.walletWithdrawal.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionType.withdrawal.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionType.initialBonus.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionType.questBonus.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionType.refund.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransactionType.payment.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$TransactionType = is;
    }
}
