/*
 * Stores the arguments of one of two composables and runs it later as a Function2 of a Composer
 * and an Integer. The constructor fixes kind: the RideOffer constructor sets 0 and leads to
 * RideOfferComponents.RideOfferCard, and the ImageVector constructor sets 1 and leads to
 * RideUiUtils.SwitchRow. The fields are shared between both uses, so offer, value and callback
 * hold different types depending on kind, and invoke casts them back to match. In both branches
 * changedArg's value is never read, and bit 0 of flags is set before n0.b_2.t.
 */
package app.driver3;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.RideOffer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.driver.ui.RideUiUtils;

public final class RideOfferRenderer implements Function2 {
    /**
     * LatLng location for kind 0; String label for kind 1.
     */
    public final Object value;
    public final long durationMs;
    /**
     * Holds a RideOffer for kind 0 and an androidx.compose.ui.graphics.vector.ImageVector icon for kind 1.
     */
    public final Object offer;
    /**
     * Function0 click handler for kind 0, Function1 toggle handler for kind 1; a handler of the
     * other type fails its cast in invoke.
     */
    public final Function callback;
    public final int kind;
    public final boolean highlighted;
    public final boolean expanded;
    public final int flags;

    public RideOfferRenderer(
            RideOffer offer,
            boolean highlighted,
            boolean expanded,
            LatLng location,
            long durationMs,
            Function0 onClick,
            int flags) {

        this.kind = 0;
        this.offer = offer;
        this.highlighted = highlighted;
        this.expanded = expanded;
        this.value = location;
        this.durationMs = durationMs;
        this.callback = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(
            Object composerArg,
            Object changedArg) {

        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // With flags 2, the card receives the result of n0.b_2.t(3).
                int updatedFlags = n0.b_2.t(this.flags | 1);
                RideOfferComponents.RideOfferCard((RideOffer) this.offer, this.highlighted, this.expanded, (LatLng) this.value, this.durationMs, (Function0) this.callback, composer, updatedFlags);
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = n0.b_2.t(this.flags | 1);
                androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.offer;
                long duration = this.durationMs;
                Object callback = this.callback;
                boolean expanded = this.expanded;
                // SwitchRow takes the arguments in a different order from RideOfferCard: label,
                // highlighted and the Function1 come before the long, then expanded.
                RideUiUtils.SwitchRow(icon, (String) this.value, this.highlighted, (Function1) callback, duration, expanded, composer, updatedFlags);
                break;
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Sets kind 1; label fills value and the icon fills offer, so only the kind 1 branch may read
     * them with these types.
     */
    public RideOfferRenderer(
            androidx.compose.ui.graphics.vector.ImageVector icon,
            String label,
            boolean highlighted,
            Function1 onToggle,
            long durationMs,
            boolean expanded,
            int flags) {

        this.kind = 1;
        this.offer = icon;
        this.value = label;
        this.highlighted = highlighted;
        this.callback = onToggle;
        this.durationMs = durationMs;
        this.expanded = expanded;
        this.flags = flags;
    }
}
