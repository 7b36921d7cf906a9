/*
 * Function2 that pairs a captured Ride and a no-argument action with a change mask. When invoked
 * with a Composer and an Integer, it draws one of five ride composables chosen by opcode: the
 * complaints, cancel, navigation-apps or security-code panel from RideUiKt, or
 * AppUiUtils.RideDetailScreen.
 */
package app.driver3;

import app.ui.common.AppUiUtils;
import com.seltetix.core.models.Ride;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchedRideInvoker implements Function2 {

    /**
     * 0 complaints, 1 cancel, 2 navigation apps, 3 security code. Any other value, negatives
     * included, shows RideDetailScreen.
     */
    public final int opcode;
    public final Ride ride;
    public final Function0 action;
    /**
     * Each branch sets bit 0 before n0.b_2.t, so 4 becomes 5 and an odd mask is left unchanged.
     */
    public final int changed;

    public SwitchedRideInvoker(Ride ride, Function0 action, int changed, int opcode) {
        this.opcode = opcode;
        this.ride = ride;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch casts p1 to Composer and unboxes p2 with intValue, so a null second
        // argument throws NullPointerException before anything is drawn. The Integer's value is
        // otherwise unused.
        switch (opcode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int mask = n0.b_2.t(changed | 1);
                RideUiKt.showComplaintsPanel(ride, action, composer, mask);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int mask = n0.b_2.t(changed | 1);
                RideUiKt.showCancelPanel(ride, action, composer, mask);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int mask = n0.b_2.t(changed | 1);
                RideUiKt.showNavigationApps(ride, action, composer, mask);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int mask = n0.b_2.t(changed | 1);
                RideUiKt.showSecurityCode(ride, action, composer, mask);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int mask = n0.b_2.t(changed | 1);
                AppUiUtils.RideDetailScreen(ride, action, composer, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
