/*
 * Ride status with a rank that follows declaration order: LIVE 0, UPCOMING 1, ENDED 2.
 */
package app.driver3;

public enum RideStatus2 {

    LIVE(0),
    UPCOMING(1),
    ENDED(2);

    private final int rank;

    RideStatus2(final int rank) {
        this.rank = rank;
    }

    public final int getRank() {
        return this.rank;
    }
}
