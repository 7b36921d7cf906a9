/*
 * One Function2 class serving six different composables. opcode picks which one invoke calls, and
 * primary and secondary hold that call's two non-boolean arguments as Object, which the matching
 * branch casts back. The three constructors cover three argument shapes: two Strings (opcode 5),
 * an object plus a Function with an opcode given by the caller, and a boolean with two callbacks
 * (opcode 4).
 */
package app.driver3;

import app.driver.ui.DriverUiHelpers;
import rating.RideRatingScreen;
import com.seltetix.core.models.DriverWorld;
import com.seltetix.core.models.User;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchedComposableInvoker implements Function2 {

    public final int opcode;
    /**
     * A DriverWorld for 0, a User for 1 and 2, a String for 3, a Function1 for 4 and the first
     * String for 5.
     */
    public final Object primary;
    /**
     * A Function0 for 0, 1 and 4, a Function1 for 2 and 3, and the second String for 5.
     */
    public final Object secondary;
    public final boolean flag;
    public final int changed;

    // 0: WorldCard(DriverWorld, boolean, Function0)
    // 1: ProfileAvatar(User, boolean, Function0)
    // 2: ReferralCard(User, boolean, Function1)
    // 3: showRatingNote(String, boolean, Function1)
    // 4: SelectionSheet(boolean, Function1, Function0)
    // 5: LabeledValue(String, String, boolean)
    public SwitchedComposableInvoker(int changed, String primary, String secondary, boolean flag) {
        this.opcode = 5;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * opcode is taken as given. invoke casts primary and secondary to the types for that opcode,
     * so a mismatch throws ClassCastException only when the lambda runs, not when it is built.
     */
    public SwitchedComposableInvoker(Object primary, boolean flag, Function secondary, int changed, int opcode) {
        this.opcode = opcode;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.changed = changed;
    }

    public SwitchedComposableInvoker(boolean flag, Function1 primary, Function0 secondary, int changed) {
        this.opcode = 4;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        Integer arg = (Integer) p2;
        // Any opcode outside 0 to 4 falls through to the LabeledValue branch.
        switch (opcode) {
            case 0: {
                // Branches 0 to 4 unbox with intValue and the last uses getClass. Either way a
                // null Integer throws, and its value is never used.
                arg.intValue();
                // Each branch sets bit 0 of changed before n0.b_2.t, so 4 becomes 5.
                int mask = n0.b_2.t(changed | 1);
                DriverUiHelpers.WorldCard((DriverWorld) primary, flag, (Function0) secondary,
                        composer, mask);
                return Unit.INSTANCE;
            }
            case 1: {
                arg.intValue();
                int mask = n0.b_2.t(changed | 1);
                DriverProfileScreenKt.ProfileAvatar((User) primary, flag, (Function0) secondary,
                        composer, mask);
                return Unit.INSTANCE;
            }
            case 2: {
                arg.intValue();
                int mask = n0.b_2.t(changed | 1);
                DriverProfileScreenKt.ReferralCard((User) primary, flag, (Function1) secondary,
                        composer, mask);
                return Unit.INSTANCE;
            }
            case 3: {
                arg.intValue();
                int mask = n0.b_2.t(changed | 1);
                RideRatingScreen.showRatingNote((String) primary, flag, (Function1) secondary,
                        composer, mask);
                return Unit.INSTANCE;
            }
            case 4: {
                arg.intValue();
                int mask = n0.b_2.t(changed | 1);
                // Here flag comes first and primary is the callback, unlike the other branches,
                // where primary leads.
                UiComponents.SelectionSheet(flag,
                        (Function1) primary, (Function0) secondary,
                        composer, mask);
                return Unit.INSTANCE;
            }
            default: {
                arg.getClass();
                int mask = n0.b_2.t(changed | 1);
                String second = (String) secondary;
                EarningsComponentsKt.LabeledValue((String) primary, second,
                        flag, composer, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
