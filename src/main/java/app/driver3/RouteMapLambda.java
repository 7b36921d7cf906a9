/*
 * Captures the arguments of DriverMapKt.RideOfferList (the offer list, a location, a selected
 * index and three callbacks) and replays that call whenever it is invoked with a Composer and an
 * Integer.
 */
package app.driver3;

import com.google.android.gms.maps.model.LatLng;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RouteMapLambda implements Function2 {

    /**
     * Both switch branches make the same call, so kind does not change what is rendered.
     */
    public final int kind;

    public final int changedFlags;

    public final Function1 onAccept;

    public final Function1 onDetails;

    public final Function1 onReject;

    public final LatLng location;

    public final List offers;

    public final int selectedIndex;

    /**
     * The changed flags come seventh and the kind last. The callbacks are stored as accept,
     * reject, details in parameter order and passed back in that same order.
     */
    public RouteMapLambda(List list, LatLng latLng, int i, Function1 function1, Function1 function12, Function1 function13, int i2, int i3) {
        this.kind = i3;
        this.offers = list;
        this.location = latLng;
        this.selectedIndex = i;
        this.onAccept = function1;
        this.onReject = function12;
        this.onDetails = function13;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object maybeComposer, Object maybeInt) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)maybeComposer;
                ((Integer)maybeInt).intValue();
                // Sets bit 0 of the stored flags before n0.b_2.t; for example, 8 becomes 9.
                int updatedChangedFlags = n0.b_2.t(this.changedFlags | 1);
                DriverMapKt.RideOfferList(this.offers, this.location, this.selectedIndex, this.onAccept, this.onReject, this.onDetails, composer, updatedChangedFlags);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)maybeComposer;
                ((Integer)maybeInt).intValue();
                int updatedChangedFlags2 = n0.b_2.t(this.changedFlags | 1);
                DriverMapKt.RideOfferList(this.offers, this.location, this.selectedIndex, this.onAccept, this.onReject, this.onDetails, composer2, updatedChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
