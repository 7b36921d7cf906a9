/*
 * Function2 that, when called with a Composer and an Integer, draws either
 * DriverUiHelpers.drawFlagIcon or DriverMapKt.MapView with a captured boolean, Modifier and change
 * mask.
 */
package app.driver3;

import app.driver.ui.DriverUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchedBooleanInvoker implements Function2 {

    /**
     * 0 selects drawFlagIcon. 1 and every other value select MapView, because the case 1 and
     * default branches are identical.
     */
    public final int opcode;
    public final boolean flag;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Change mask; each branch sets bit 0 before n0.b_2.t, so 2 becomes 3.
     */
    public final int changed;

    // 0: drawFlagIcon, otherwise MapView
    public SwitchedBooleanInvoker(boolean flag, androidx.compose.ui.Modifier modifier, int changed, int opcode) {
        this.opcode = opcode;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Integer argument is only cast and null-checked; its value is never used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        switch (opcode) {
            case 0: {
                int mask = n0.b_2.t(changed | 1);
                DriverUiHelpers.drawFlagIcon(flag,
                        modifier,
                        composer,
                        mask);
                return Unit.INSTANCE;
            }
            case 1: {
                int mask = n0.b_2.t(changed | 1);
                DriverMapKt.MapView(flag,
                        modifier,
                        composer,
                        mask);
                return Unit.INSTANCE;
            }
            default: {
                int mask = n0.b_2.t(changed | 1);
                DriverMapKt.MapView(flag,
                        modifier,
                        composer,
                        mask);
                return Unit.INSTANCE;
            }
        }
    }
}
