/*
 * Comparator whose rule is chosen by kind, for dial codes, demand areas, Date-keyed pairs, rides,
 * ride offers, plain numbers and transactions. Every case delegates to
 * DriverUiHelpers2.compareNullable. All cases except kind 7 pass the second item's key before the
 * first item's, so they give the reverse of the order compareNullable gives for (first, second).
 * Kind 7 keeps first before second.
 */
package app.driver3;

import app.driver.ui.DriverUiHelpers2;

import com.seltetix.core.models.Ride;
import com.seltetix.core.models.RideOffer;
import com.seltetix.core.models.Transaction;

import java.util.Comparator;
import java.util.Date;

import kotlin.Pair;

public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Keys are the lengths of the dial code strings, with second's length passed
                // first.
                return DriverUiHelpers2.compareNullable(((CountryDialCode) second).getDialCode().length(), ((CountryDialCode) first).getDialCode().length());
            case 1:
                // Kinds 1, 2 and 3 are identical: they compare by the hotspot's normalized weight,
                // with the arguments swapped.
                return DriverUiHelpers2.compareNullable(((DemandAreaItem) second).getHotspot().getNormalizedWeight(), ((DemandAreaItem) first).getHotspot().getNormalizedWeight());
            case 2:
                return DriverUiHelpers2.compareNullable(((DemandAreaItem) second).getHotspot().getNormalizedWeight(), ((DemandAreaItem) first).getHotspot().getNormalizedWeight());
            case 3:
                return DriverUiHelpers2.compareNullable(((DemandAreaItem) second).getHotspot().getNormalizedWeight(), ((DemandAreaItem) first).getHotspot().getNormalizedWeight());
            case 4:
                // Each Pair's first component must be a Date, otherwise the cast throws.
                return DriverUiHelpers2.compareNullable((Date) ((Pair) second).getFirst(), (Date) ((Pair) first).getFirst());
            case 5:
                return DriverUiHelpers2.compareNullable(((Ride) second).getCreatedAt(), ((Ride) first).getCreatedAt());
            case 6:
                // Kind 6 compares the getTime() millisecond longs, while kind 8 below compares the
                // Date objects themselves; both swap the arguments.
                return DriverUiHelpers2.compareNullable(((RideOffer) second).getCreatedAt().getTime(), ((RideOffer) first).getCreatedAt().getTime());
            case 7:
                // Each number is shifted by one modulo 7 before comparing, first before second: 6
                // maps to 0 and 0 maps to 1, so 6 goes in as the smaller key, and -3 maps to -2
                // because Java's % keeps the sign.
                return DriverUiHelpers2.compareNullable((((Number) first).intValue() + 1) % 7, (((Number) second).intValue() + 1) % 7);
            case 8:
                return DriverUiHelpers2.compareNullable(((RideOffer) second).getCreatedAt(), ((RideOffer) first).getCreatedAt());
            default:
                // Any kind above 8 falls here and compares transactions by creation date, with the
                // arguments swapped.
                return DriverUiHelpers2.compareNullable(((Transaction) second).getCreatedAt(), ((Transaction) first).getCreatedAt());
        }
    }
}
