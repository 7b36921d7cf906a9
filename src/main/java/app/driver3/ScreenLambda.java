/*
 * Re-invokes one of two composables with captured arguments plus both the changed and defaults
 * flags. Mode 0 passes two strings to DateScreens.LabelValue; any other mode passes a Modifier and
 * a TextStyle to RideScreens.ShimmerBox.
 */
package app.driver3;

import app.driver.ui.RideScreens;
import app.ui.common.DateScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;
import androidx.compose.ui.text.TextStyle;

public final class ScreenLambda implements Function2 {
    /**
     * Untyped holders cast when used, so their runtime types must match the mode or invoke throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final int changed;
    public final int defaults;
    public final int mode;

    public ScreenLambda(Object obj, Object obj2, int i, int i2, int i3) {
        this.mode = i3;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only changed gets its lowest bit set and runs through updateFlags; defaults
                // passes through unchanged.
                int t = ComposeUtils.updateFlags(this.changed | 1);
                DateScreens.LabelValue((String) this.first, (String) this.second, composer, t, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int t2 = ComposeUtils.updateFlags(this.changed | 1);
                RideScreens.ShimmerBox((Modifier) this.first, (TextStyle) this.second, composer2, t2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
