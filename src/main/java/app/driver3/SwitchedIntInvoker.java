/*
 * Function2 that, given a Composer and an Integer, draws IncentiveScreens.TabBar or
 * DriverProfileScreenKt.ProfileCompletionCard with a captured int, a callback and a change mask.
 */
package app.driver3;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchedIntInvoker implements Function2 {

    public final int opcode;
    public final int value;
    /**
     * Typed as Function so one field serves both branches; the cast in invoke throws
     * ClassCastException if its arity does not match the branch.
     */
    public final Function callback;
    public final int changed;

    // 0: TabBar with a Function1, otherwise ProfileCompletionCard with a Function0
    public SwitchedIntInvoker(int value, Function callback, int changed, int opcode) {
        this.opcode = opcode;
        this.value = value;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (opcode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                // Bit 0 of changed is set before n0.b_2.t, so 8 becomes 9. The Integer argument is
                // only unboxed and otherwise ignored.
                int mask = n0.b_2.t(changed | 1);
                IncentiveScreens.TabBar(value, (Function1) callback, composer, mask);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int mask = n0.b_2.t(changed | 1);
                DriverProfileScreenKt.ProfileCompletionCard(value, (Function0) callback, composer, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
