/*
 * Re-runs one of two list screens with the captured items, back and select callbacks and changed
 * flags, using the Composer it is invoked with. The constructor used fixes the screen: the one
 * taking the Function0 before the Function1 sets variant 0, and the other sets variant 1.
 */
package app.driver3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final int $$changed;
    public final List $items;
    // 0 renders the shipment list, 1 the option list.
    public final int variant;
    public final Function0<Unit> $onBack;
    public final Function1 $onSelect;

    /**
     * Sets variant 0; the second parameter is the back callback and the third the select callback.
     */
    public ListContent(List source, Function0 destination, Function1 source2, int destination2) {
        this.variant = 0;
        this.$items = source;
        this.$onBack = destination;
        this.$onSelect = source2;
        this.$$changed = destination2;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        switch (this.variant) {
            case 0:
                // Both screens take the flags first, after bit 0 is ORed in, then items, onBack,
                // onSelect and the Composer.
                ShipmentScreensKt.ShipmentListScreen(n0.b_2.t(this.$$changed | 1), this.$items, this.$onBack, this.$onSelect, composer);
                return Unit.INSTANCE;
            default: {
                int changedFlags = n0.b_2.t(this.$$changed | 1);
                List items = this.$items;
                Function1 onSelect = this.$onSelect;
                OptionListScreenKt.OptionListScreen(changedFlags, items, this.$onBack, onSelect, composer);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Same fields as the first constructor with the two callback parameters swapped; selects
     * variant 1.
     */
    public ListContent(List source, Function1 source2, Function0 destination, int destination2) {
        this.variant = 1;
        this.$items = source;
        this.$onSelect = source2;
        this.$onBack = destination;
        this.$$changed = destination2;
    }
}
