/*
 * Carries the arguments of one of two composable calls and replays them with the Composer given to
 * invoke. The constructor that is used fixes $kind. The ImageVector constructor sets 0 and leads
 * to DetailRow.renderRow, and the Function1 constructor sets 1 and leads to
 * AppUiUtils.LabeledTextField. $icon and $displayText are typed Object so that both shapes fit the
 * same fields, and invoke casts them back according to $kind. Both branches pass $$changed with
 * bit 0 set through n0.b_2.t.
 */
package app.driver3;

import app.ui.common.AppUiUtils;
import app.ui.details.DetailRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingInvoker implements Function2 {
    public final int $kind;
    public final String $modifier;
    /**
     * For kind 0 this holds an androidx.compose.ui.graphics.vector.ImageVector and $displayText holds a Function0. For kind 1 this holds
     * the onValueChange Function1 and $displayText a String. The casts in invoke rely on this
     * pairing.
     */
    public final Object $icon;
    public final long $label;
    public final long $value;
    public final Object $displayText;
    public final boolean $isLoading;
    public final int $$changed;

    /**
     * Sets kind 0. The Function0 goes into $displayText, and invoke later casts it back to
     * Function0 for renderRow.
     */
    public DelegatingInvoker(String modifier, androidx.compose.ui.graphics.vector.ImageVector icon, long label, long value, boolean isLoading, Function0 displayText, int changed) {
        $kind = 0;
        $modifier = modifier;
        $icon = icon;
        $label = label;
        $value = value;
        $isLoading = isLoading;
        $displayText = displayText;
        $$changed = changed;
    }

    /**
     * Sets kind 1. Its parameter order differs from the kind 0 constructor, with label and value
     * last. Both write the same fields, and each branch of invoke follows its own constructor's
     * order.
     */
    public DelegatingInvoker(String modifier, Function1 onValueChange, String displayText, boolean isLoading, long label, long value, int changed) {
        $kind = 1;
        $modifier = modifier;
        $icon = onValueChange;
        $displayText = displayText;
        $isLoading = isLoading;
        $label = label;
        $value = value;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // A non-Composer first argument throws ClassCastException here, before either branch runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // Since only the two constructors set $kind, it is 0 or 1, and the default branch serves
        // kind 1.
        switch ($kind) {
            case 0:
                DetailRow.renderRow(
                        $modifier,
                        (androidx.compose.ui.graphics.vector.ImageVector) $icon,
                        $label,
                        $value,
                        $isLoading,
                        (Function0) $displayText,
                        composer,
                        n0.b_2.t($$changed | 1)
                );
                return Unit.INSTANCE;
            default:
                // These casts match the kind 1 constructor, which stores a Function1 in $icon and
                // a String in $displayText.
                AppUiUtils.LabeledTextField(
                        $modifier,
                        (Function1) $icon,
                        (String) $displayText,
                        $isLoading,
                        $label,
                        $value,
                        composer,
                        n0.b_2.t($$changed | 1)
                );
                return Unit.INSTANCE;
        }
    }
}
