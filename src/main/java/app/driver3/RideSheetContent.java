/*
 * A two-argument composable callback that replays a RideOfferComponents.RideOfferStack call with
 * the item list, visible count, selected set, location, selection callback and modifier captured
 * at construction. Both kind branches make the same call with the same arguments, so kind does not
 * change what is drawn. The stored changed mask is ORed with 1 and passed through n0.b_2.t before
 * the call, and the incoming Integer is cast but its value is not used.
 */
package app.driver3;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RideSheetContent implements Function2 {
    public final int kind;
    public final List $items;
    public final int $visibleCount;
    public final Set $selected;
    public final LatLng $location;
    public final Function1 $onSelect;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;

    /**
     * The seventh argument is the changed mask and the eighth is the kind; both are ints, so
     * swapping them still compiles.
     */
    public RideSheetContent(List list, int i, Set set, LatLng latLng, Function1 function1, androidx.compose.ui.Modifier modifier, int i2, int i3) {
        this.kind = i3;
        this.$items = list;
        this.$visibleCount = i;
        this.$selected = set;
        this.$location = latLng;
        this.$onSelect = function1;
        this.$modifier = modifier;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    ((Integer) o1).getClass();
                    int changedFlags = n0.b_2.t(this.$$changed | 1);
                    List list = this.$items;
                    Function1 function1 = this.$onSelect;
                    androidx.compose.ui.Modifier modifier = this.$modifier;
                    // All captured values are final and fixed at construction, so drawing a
                    // different list, selection or location needs a new instance.
                    RideOfferComponents.RideOfferStack(list, this.$visibleCount, this.$selected, this.$location, function1, modifier, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    ((Integer) o1).getClass();
                    int changedFlags = n0.b_2.t(this.$$changed | 1);
                    List list = this.$items;
                    Function1 function1 = this.$onSelect;
                    androidx.compose.ui.Modifier modifier = this.$modifier;
                    RideOfferComponents.RideOfferStack(list, this.$visibleCount, this.$selected, this.$location, function1, modifier, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
