/*
 * Immutable value for one day's earnings, trip count and online hours, with equals, hashCode and
 * toString over all three fields.
 */
package app.driver3;

public final class DriverEarningsSummary {
    public final double todayEarnings;
    public final int todayTrips;
    public final double onlineHours;

    public DriverEarningsSummary(double todayEarnings, int todayTrips, double onlineHours) {
        this.todayEarnings = todayEarnings;
        this.todayTrips = todayTrips;
        this.onlineHours = onlineHours;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriverEarningsSummary)) {
            return false;
        }
        DriverEarningsSummary driverEarningsSummary = (DriverEarningsSummary) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        return Double.compare(this.todayEarnings, driverEarningsSummary.todayEarnings) == 0 
            && this.todayTrips == driverEarningsSummary.todayTrips 
            && Double.compare(this.onlineHours, driverEarningsSummary.onlineHours) == 0;
    }

    public final int hashCode() {
        // todayEarnings and todayTrips are mixed through A0.a_2.d before onlineHours is added;
        // keep these fields in step with equals.
        return Double.hashCode(this.onlineHours) 
            + A0.a_2.d(this.todayTrips, Double.hashCode(this.todayEarnings) * 31, 31);
    }

    public final String toString() {
        return "DriverEarningsSummary(todayEarnings=" + this.todayEarnings + ", todayTrips=" + this.todayTrips + ", onlineHours=" + this.onlineHours + ")";
    }
}
