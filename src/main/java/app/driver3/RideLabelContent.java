/*
 * Draws a text label in one of three styles chosen by mode, each passing label and textColor to
 * j0.B2_2.b. Mode 0 gives no modifier or style, mode 1 adds the Material 3 labelMedium style and a
 * modifier built with 10 and 4, and any other mode uses bodyMedium with 16 and 14.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RideLabelContent implements Function2 {
    public final int mode;
    public final String label;
    public final long textColor;

    /**
     * Arguments come in the order label, textColor, mode, which differs from the field
     * declarations.
     */
    public RideLabelContent(String label, long textColor, int mode) {
        this.mode = mode;
        this.label = label;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit;
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        switch (mode) {
            case 0:
                // Every branch first checks the skip condition: low two bits of changed equal to 2
                // with a skipping composer leave the label as it was, and any other mask redraws
                // it.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    j0.B2_2.b(label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131066);
                }
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The Typography is read from the composition local j0.L2_2.a on each draw, so
                    // a change to that local's value reaches the label.
                    androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) composer.consume(j0.L2_2.a)).getLabelMedium();
                    androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.b_2.l(z0.o_2.a, 10, 4);
                    j0.B2_2.b(label, paddedModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, textStyle, composer, 48, 0, 65528);
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.text.TextStyle textStyle2 = ((androidx.compose.material3.Typography) composer.consume(j0.L2_2.a)).getBodyMedium();
                    androidx.compose.ui.Modifier paddedModifier2 = androidx.compose.foundation.layout.b_2.l(z0.o_2.a, 16, 14);
                    j0.B2_2.b(label, paddedModifier2, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, textStyle2, composer, 48, 0, 65528);
                }
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
