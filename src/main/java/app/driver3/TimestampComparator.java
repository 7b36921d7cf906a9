/*
 * Orders DriverIncentiveItem values by the rank OfferStore gives their status at one fixed time,
 * comparing the two ranks with f0.d_2.z.
 */
package app.driver3;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {
    public final long currentTime;

    public TimestampComparator(long currentTime) {
        this.currentTime = currentTime;
    }

    public final int compare(Object obj, Object obj2) {
        // Both items are judged at the captured time, not the time of the compare call; arguments
        // that are not DriverIncentiveItem throw ClassCastException.
        long currentTime = this.currentTime;
        return f0.d_2.z(
            OfferStore.INSTANCE.getOfferStatus((DriverIncentiveItem) obj, currentTime).getRank(),
            OfferStore.INSTANCE.getOfferStatus((DriverIncentiveItem) obj2, currentTime).getRank()
        );
    }
}
