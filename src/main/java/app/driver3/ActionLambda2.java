/*
 * Re-invokes DriverUiHelpers.DriverOnboardingGate with a captured title, value and click callback
 * whenever it is called with a Composer and an Integer. The constructor stores a mode, but every
 * branch of invoke makes the same call, so the mode does not change the result.
 */
package app.driver3;

import app.driver.ui.DriverUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class ActionLambda2 implements Function2 {
    public final String title;
    public final int value;
    public final Function0 onClick;
    /**
     * Flags fixed at construction; only this stored value, not the Integer passed to invoke, feeds
     * the call.
     */
    public final int changed;
    public final int mode;

    public ActionLambda2(String str, int i, Function0 function0, int i2, int i3) {
        this.mode = i3;
        this.title = str;
        this.value = i;
        this.onClick = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit of the stored changed flags is set before updateFlags runs. The
                // Integer argument is only unboxed and then ignored, so anything that is not an
                // Integer throws ClassCastException.
                int t = ComposeUtils.updateFlags(this.changed | 1);
                DriverUiHelpers.DriverOnboardingGate(this.title, this.value, this.onClick, composer, t);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int t2 = ComposeUtils.updateFlags(this.changed | 1);
                DriverUiHelpers.DriverOnboardingGate(this.title, this.value, this.onClick, composer2, t2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int t3 = ComposeUtils.updateFlags(this.changed | 1);
                DriverUiHelpers.DriverOnboardingGate(this.title, this.value, this.onClick, composer3, t3);
                return Unit.INSTANCE;
        }
    }
}
