/*
 * A two-argument composable callback that replays one of two composable calls with captured
 * arguments: kind 0 calls DriverMapKt.RideOfferCard and kind 1 calls UiComponents.SelectableChip.
 * The fields are shared by both uses, so what each field holds depends on kind, and each branch
 * casts the fields back before making the call. The stored changed mask is ORed with 1 and passed
 * through n0.b_2.t.
 */
package app.driver3;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.RideOffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RideOfferContent implements Function2 {
    public final int kind;
    public final Object $offer;
    public final Object $location;
    public final long $timeout;
    public final boolean $accepted;
    public final Function0 $onAccept;
    public final Object $onDecline;
    public final int $$changed;

    /**
     * Chip form: the icon goes in $offer, the label in $location, the long in $timeout, the click
     * callback in $onAccept and the modifier in $onDecline, and kind is fixed at 1.
     */
    public RideOfferContent(androidx.compose.ui.graphics.vector.ImageVector icon, String label, long j, boolean z, Function0 function0, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 1;
        this.$offer = icon;
        this.$location = label;
        this.$timeout = j;
        this.$accepted = z;
        this.$onAccept = function0;
        this.$onDecline = modifier;
        this.$$changed = i;
    }

    /**
     * Offer form: $offer holds the RideOffer, $location holds the LatLng and $onDecline holds a
     * second callback; kind is fixed at 0, which matches the casts in that branch.
     */
    public RideOfferContent(RideOffer rideOffer, long j, LatLng latLng, boolean z, Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.$offer = rideOffer;
        this.$timeout = j;
        this.$location = latLng;
        this.$accepted = z;
        this.$onAccept = function0;
        this.$onDecline = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    ((Integer) o1).getClass();
                    int changedFlags = n0.b_2.t(this.$$changed | 1);
                    RideOffer rideOffer = (RideOffer) this.$offer;
                    Function0 function0 = this.$onAccept;
                    Function0 onDecline = (Function0) this.$onDecline;
                    DriverMapKt.RideOfferCard(rideOffer, this.$timeout, (LatLng) this.$location, this.$accepted, function0, onDecline, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    ((Integer) o1).getClass();
                    int changedFlags = n0.b_2.t(this.$$changed | 1);
                    androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.$offer;
                    Function0 function0 = this.$onAccept;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.$onDecline;
                    UiComponents.SelectableChip(icon, (String) this.$location, this.$timeout, this.$accepted, function0, modifier, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
