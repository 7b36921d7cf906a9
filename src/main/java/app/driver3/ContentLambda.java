/*
 * Captures the arguments of one DriverMapKt2.RideProgressCard call so the call can be made again
 * later through Function2.invoke.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final double minHeight;
    public final double maxHeight;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final androidx.compose.ui.Modifier sheetState;
    /**
     * Flags from the original call; bit 0 is set on each replay before n0.b_2.t sees them.
     */
    public final int changedFlags;

    public ContentLambda(double d, double d2, Function0 function0, Function0 function02, androidx.compose.ui.Modifier modifier, int i) {
        this.minHeight = d;
        this.maxHeight = d2;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.sheetState = modifier;
        this.changedFlags = i;
    }

    /**
     * Renders RideProgressCard again from the captured height range, callbacks and sheet state.
     * obj must be the androidx.compose.runtime.Composer instance and obj2 a Number, or a ClassCastException is thrown first.
     */
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        double d = this.minHeight;
        double d2 = this.maxHeight;
        Function0 function0 = this.onDismiss;
        Function0 function02 = this.onConfirm;
        androidx.compose.ui.Modifier modifier = this.sheetState;
        // OR-ing with 1 sets only the lowest bit: 6 becomes 7 while 7 stays 7, so replaying many
        // times gives the same flags.
        int updateChangedFlags = n0.b_2.t(this.changedFlags | 1);
        // Arguments keep constructor order: the two doubles, onDismiss, onConfirm, then the
        // Modifier.
        DriverMapKt2.RideProgressCard(d, d2, function0, function02, modifier, (androidx.compose.runtime.Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
