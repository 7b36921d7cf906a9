/*
 * Repeats RideUiKt.showInfoRow with two captured strings, a Modifier and a long, adding the
 * Composer given to invoke and both flag words.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouteLambda implements Function2 {

    public final String origin;
    public final String destination;
    public final androidx.compose.ui.Modifier mapState;
    public final long routeInfo;
    public final int flags;
    public final int changedFlags;

    /**
     * originId and destinationId are stored as origin and destination, the Modifier as mapState,
     * and fareInfo as routeInfo.
     */
    public RouteLambda(String originId, String destinationId, androidx.compose.ui.Modifier modifier, long fareInfo, int flags,
                       int changedFlags) {
        this.origin = originId;
        this.destination = destinationId;
        this.mapState = modifier;
        this.routeInfo = fareInfo;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object r, Object t) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) r;
        ((Integer) t).intValue();
        // flags gets bit 1 before n0.b_2.t; changedFlags goes to showInfoRow as stored.
        int h = n0.b_2.t((this.flags | 1));
        long info = this.routeInfo;
        int i2 = this.changedFlags;
        RideUiKt.showInfoRow(this.origin, this.destination, this.mapState, info, composer, h, i2);
        return Unit.INSTANCE;
    }
}
