/*
 * Re-invokes one of two composable functions with the captured label, onClick and onValueChange
 * and the Composer it is called with. Variant 0 targets f0.f_2.d and any other value targets
 * f0.a_2.d.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonRowContent implements Function2 {
    public final int variant;
    public final String $label;
    public final Function0<Unit> $onClick;
    public final Function1 $onValueChange;
    public final int $$changed;

    public ButtonRowContent(String label, Function0 onClick, Function1 onValueChange, int i, int i2) {
        this.variant = i2;
        this.$label = label;
        this.$onClick = onClick;
        this.$onValueChange = onValueChange;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // Only the first argument is used; the second is never read or cast.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        switch (this.variant) {
            case 0: {
                // Bit 0 is ORed into the captured flags before n0.b_2.t: 4 becomes 5, and 5 stays
                // 5.
                int changedFlags = n0.b_2.t(this.$$changed | 1);
                f0.f_2.d(this.$label, this.$onClick, this.$onValueChange, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = n0.b_2.t(this.$$changed | 1);
                f0.a_2.d(this.$label, this.$onClick, this.$onValueChange, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
