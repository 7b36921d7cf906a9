/*
 * Replays one of three composable calls with a captured onClick, Modifier and flags: kind 0 calls
 * DriverMapKt2.ClickableMessage, kind 1 DriverMapKt2.actionCard, any other kind
 * UiComponents.ActionButton.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetActionLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    /**
     * The last argument is kind and the third the flags; e.g. new SheetActionLambda(f, m, 2, 1)
     * calls actionCard with 2 | 1 = 3 passed through n0.b_2.t.
     */
    public SheetActionLambda(Function0 function0, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.onClick = function0;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changedFlags;
        androidx.compose.ui.Modifier modifier = this.modifier;
        Function0 function0 = this.onClick;
        // All branches set bit 0 of the same stored flags and pass onClick before modifier; only
        // the function called differs.
        switch (i) {
            case 0:
                int updateChangedFlags = n0.b_2.t(i2 | 1);
                DriverMapKt2.ClickableMessage(function0, modifier, (androidx.compose.runtime.Composer) obj, updateChangedFlags);
                return unit;
            case 1:
                int updateChangedFlags2 = n0.b_2.t(i2 | 1);
                DriverMapKt2.actionCard(function0, modifier, (androidx.compose.runtime.Composer) obj, updateChangedFlags2);
                return unit;
            default:
                int updateChangedFlags3 = n0.b_2.t(i2 | 1);
                UiComponents.ActionButton(function0, modifier, (androidx.compose.runtime.Composer) obj, updateChangedFlags3);
                return unit;
        }
    }
}
