/*
 * Stores the arguments of a call to f0.f_2.n and replays them with the invoking Composer, ORing
 * bit 0 into the changed flags and passing the default mask through.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldContentB implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function2 $content;
    public final boolean $enabled;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0<Unit> $onClick;
    /**
     * Holds IconButtonColors, whatever its name, and is forwarded fourth, between $enabled and
     * $content.
     */
    public final androidx.compose.material3.IconButtonColors $shape;

    public FieldContentB(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean z, androidx.compose.material3.IconButtonColors shape, Function2 content, int i, int i2) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$shape = shape;
        this.$content = content;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The Composer comes from the first argument. The second must be an Integer; it is unboxed
        // on the next line and then dropped.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) value2).intValue();
        int iUpdateChangedFlags = n0.b_2.t(this.$$changed | 1);
        Function2 function2 = this.$content;
        int i = this.$$default;
        f0.f_2.n(this.$onClick, this.$modifier, this.$enabled, this.$shape, function2, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
