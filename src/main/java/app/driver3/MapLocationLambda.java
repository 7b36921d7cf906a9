/*
 * Repeats DriverMapKt2.TripStatsCard with the captured count, latitude, longitude and Modifier,
 * plus the supplied Composer.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapLocationLambda implements Function2 {

    public final int count;
    public final double latitude;
    public final double longitude;
    public final androidx.compose.ui.Modifier location;
    public final int flags;

    /**
     * The Modifier is stored in the field named location and becomes the fourth TripStatsCard
     * argument, after the two doubles.
     */
    public MapLocationLambda(int count, double latitude, double longitude, androidx.compose.ui.Modifier location, int flags) {
        this.count = count;
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object r, Object t) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) r;
        ((Integer) t).intValue();
        // flags 6 becomes 7 here, since 6 | 1 is 7, before passing through n0.b_2.t.
        int h = n0.b_2.t((this.flags | 1));
        double d3 = this.longitude;
        androidx.compose.ui.Modifier location = this.location;
        DriverMapKt2.TripStatsCard(this.count, this.latitude, d3, location, composer, h);
        return Unit.INSTANCE;
    }
}
