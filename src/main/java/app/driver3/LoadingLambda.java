/*
 * Replays one of two composable calls with a captured amount, modifier, onClick and flags: kind 0
 * calls DriverMapKt2.formattedValueCard, any other kind calls EarningsComponentsKt.TopUpChip.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoadingLambda implements Function2 {
    public final int kind;
    public final double amount;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The last argument is kind and the one before it the flags, the reverse of field order; for
     * example new LoadingLambda(5.0, m, f, 6, 1) renders TopUpChip with 6 | 1 = 7 passed through
     * n0.b_2.t.
     */
    public LoadingLambda(double d, androidx.compose.ui.Modifier modifier, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.amount = d;
        this.modifier = modifier;
        this.onClick = function0;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        // Only 0 is matched explicitly, so negative kinds also fall through to TopUpChip.
        switch (this.kind) {
            case 0:
                double d = this.amount;
                androidx.compose.ui.Modifier modifier = this.modifier;
                Function0 function0 = this.onClick;
                int updateChangedFlags = n0.b_2.t(this.changedFlags | 1);
                DriverMapKt2.formattedValueCard(d, modifier, function0, (androidx.compose.runtime.Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                double d2 = this.amount;
                androidx.compose.ui.Modifier modifier2 = this.modifier;
                Function0 function02 = this.onClick;
                int updateChangedFlags2 = n0.b_2.t(this.changedFlags | 1);
                EarningsComponentsKt.TopUpChip(d2, modifier2, function02, (androidx.compose.runtime.Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
