/*
 * Stores the arguments of one of five composables and calls that composable again when invoked
 * with a composer. The kind picks the target: 0 OptionRow, 1 ViewModeSelector, 2
 * drawExpandableSection, 3 ShowRideDialog, and anything else ProfileHeader. Three constructors fix
 * kind at 0, 2 or 3, and the fourth takes kind from the caller. The stored values are kept as
 * Object and cast back to the target's parameter types in invoke.
 */
package app.driver3;

import app.ui.common.DateScreens;
import app.driver.ui.DriverUiHelpers2;

import com.seltetix.core.models.DriverStats;
import com.seltetix.core.models.DriverWorld;
import com.seltetix.core.models.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchContent implements Function2 {
    /**
     * Kind 1 and kinds above 3 can be set only through the seven-argument constructor.
     */
    public final int kind;
    /**
     * The real type of this field and the other slots depends on kind; a mismatch throws
     * ClassCastException at the cast in invoke, not at construction.
     */
    public final Object payload;
    public final Object onClose;
    public final boolean enabled;
    public final Object onConfirm;
    public final Object onChange;
    public final int changedFlags;

    /**
     * For kind 0: option goes to payload, icon to onClose, label to onConfirm, and onSelect to
     * onChange.
     */
    public DispatchContent(String option, boolean enabled, String icon, String label, Function1 onSelect, int changedFlags) {
        this.kind = 0;
        this.payload = option;
        this.enabled = enabled;
        this.onClose = icon;
        this.onConfirm = label;
        this.onChange = onSelect;
        this.changedFlags = changedFlags;
    }

    /**
     * For kind 2: term goes to enabled, text to payload, the DriverWorld to onClose, the List to
     * onConfirm, and the Function1 to onChange.
     */
    public DispatchContent(boolean term, String text, DriverWorld user, List driverWorld, Function1 userId, int driverHistoryItem) {
        this.kind = 2;
        this.enabled = term;
        this.payload = text;
        this.onClose = user;
        this.onConfirm = driverWorld;
        this.onChange = userId;
        this.changedFlags = driverHistoryItem;
    }

    /**
     * For kind 3, onClose holds onLogoutConfirmed and onConfirm holds onReconnect; they are passed
     * to ShowRideDialog in that order.
     */
    public DispatchContent(DriverMainShellState state, Function1 driverHistoryItem, Function0 onLogoutConfirmed, Function0 onReconnect, boolean term, int onReconnect2) {
        this.kind = 3;
        this.payload = state;
        this.onChange = driverHistoryItem;
        this.onClose = onLogoutConfirmed;
        this.onConfirm = onReconnect;
        this.enabled = term;
        this.changedFlags = onReconnect2;
    }

    /**
     * This constructor lets the caller choose kind freely, and it is the only way to reach kind 1
     * or the default branch.
     */
    public DispatchContent(Object payload, Object onClose, boolean enabled, Function0 onConfirm, Object onChange, int changedFlags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.onClose = onClose;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer n = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                // changedFlags | 1 sets the lowest bit before n0.b_2.t turns it into the value
                // passed on. For example, 6 becomes 7, while 7 stays 7.
                int t = n0.b_2.t(this.changedFlags | 1);
                DateScreens.OptionRow((String) this.payload, this.enabled, (String) this.onClose, (String) this.onConfirm, (Function1) this.onChange, n, t);
                Unit u = Unit.INSTANCE;
                return u;
            }
            case 1: {
                androidx.compose.runtime.Composer n2 = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int t2 = n0.b_2.t(this.changedFlags | 1);
                // All five ViewModeSelector arguments except enabled must be Function0 for this
                // cast to succeed.
                DriverMapKt2.ViewModeSelector((Function0) this.payload, (Function0) this.onClose, this.enabled, (Function0) this.onConfirm, (Function0) this.onChange, n2, t2);
                Unit u2 = Unit.INSTANCE;
                return u2;
            }
            case 2: {
                androidx.compose.runtime.Composer n3 = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int t3 = n0.b_2.t(this.changedFlags | 1);
                DriverMapKt2.drawExpandableSection(this.enabled, (String) this.payload, (DriverWorld) this.onClose, (List) this.onConfirm, (Function1) this.onChange, n3, t3);
                Unit u3 = Unit.INSTANCE;
                return u3;
            }
            case 3: {
                androidx.compose.runtime.Composer n4 = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int t4 = n0.b_2.t(this.changedFlags | 1);
                // onChange is passed second, ahead of onClose and onConfirm, to match
                // ShowRideDialog's parameter order.
                DriverUiHelpers2.ShowRideDialog((DriverMainShellState) this.payload, (Function1) this.onChange, (Function0) this.onClose, (Function0) this.onConfirm, this.enabled, n4, t4);
                Unit u4 = Unit.INSTANCE;
                return u4;
            }
            default: {
                androidx.compose.runtime.Composer n5 = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int t5 = n0.b_2.t(this.changedFlags | 1);
                // Any kind other than 0 to 3 lands here and needs a User, a DriverStats and a
                // androidx.compose.ui.Modifier.
                DriverProfileScreenKt.ProfileHeader((User) this.payload, (DriverStats) this.onClose, this.enabled, (Function0) this.onConfirm, (androidx.compose.ui.Modifier) this.onChange, n5, t5);
                Unit u5 = Unit.INSTANCE;
                return u5;
            }
        }
    }
}
