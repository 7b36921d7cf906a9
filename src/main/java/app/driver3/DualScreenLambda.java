/*
 * Captures two callbacks and a flags value, then on invoke redraws either
 * DriverUiHelpers2.SideMenuContent or DriverUiHelpers.ActionCard with them and the supplied
 * Composer.
 */
package app.driver3;

import app.driver.ui.DriverUiHelpers;
import app.driver.ui.DriverUiHelpers2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by two composables; kind selects which one is re-invoked.
public final class DualScreenLambda implements Function2 {

    public final int mode;

    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int flags;

    /**
     * mode 0 selects SideMenuContent; 1 or any other value selects ActionCard, because the default
     * label shares the case 1 body.
     */
    public DualScreenLambda(Function0 onPrimary, Function0 onSecondary, int flags, int mode) {
        this.mode = mode;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object r, Object t) {

        int mode = this.mode;

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) r;
        ((Integer) t).intValue();
        switch (mode) {
            case 0:
                int h = n0.b_2.t((this.flags | 1));
                // Both targets take the callbacks in the same order, onPrimary then onSecondary,
                // and flags with bit 1 set after n0.b_2.t; flags 8 is passed in as 9.
                DriverUiHelpers2.SideMenuContent(this.onPrimary, this.onSecondary, composer, h);
                return Unit.INSTANCE;
            default:
            case 1:
                int h2 = n0.b_2.t((this.flags | 1));
                DriverUiHelpers.ActionCard(this.onPrimary, this.onSecondary, composer, h2);
                return Unit.INSTANCE;
        }
    }
}
