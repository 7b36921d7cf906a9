/*
 * Function2 holding two Strings, a Modifier and a change mask. On invoke it draws
 * IncentiveScreens.StatTile or EarningsComponentsKt.EarningsStat, passing them in the same order.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchedStringInvoker implements Function2 {

    public final int opcode;
    public final String label;
    public final String value;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Bit 0 is set before n0.b_2.t, so 2 becomes 3.
     */
    public final int changed;

    // 0: StatTile, otherwise EarningsStat
    public SwitchedStringInvoker(int changed, int opcode, String label, String value, androidx.compose.ui.Modifier modifier) {
        this.opcode = opcode;
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (opcode) {
            case 0: {
                // The Integer argument is cast and null-checked with getClass only.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int mask = n0.b_2.t(changed | 1);
                IncentiveScreens.StatTile(label, value, modifier, composer, mask);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int mask = n0.b_2.t(changed | 1);
                EarningsComponentsKt.EarningsStat(label, value, modifier, composer, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
