/*
 * Replays one of two RideUiKt calls with a captured title, two booleans and flags: kind 0 calls
 * showStatusChip, any other kind calls showCallButton.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int kind;
    public final String title;
    public final boolean isContinuous;
    public final boolean showIcon;
    public final int changedFlags;

    /**
     * The last argument sets kind and the fourth the flags; e.g. new ScreenContentLambda2(t, true,
     * false, 2, 0) calls showStatusChip with 2 | 1 = 3 through n0.b_2.t.
     */
    public ScreenContentLambda2(String title, boolean isContinuous, boolean showIcon, int changedFlags, int i) {
        this.kind = i;
        this.title = title;
        this.isContinuous = isContinuous;
        this.showIcon = showIcon;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        // Both branches pass the same fields in the same order, so only kind decides which
        // function runs.
        switch (this.kind) {
            case 0:
                String title = this.title;
                boolean z = this.isContinuous;
                boolean z2 = this.showIcon;
                int updateChangedFlags = n0.b_2.t(this.changedFlags | 1);
                RideUiKt.showStatusChip(title, z, z2, (androidx.compose.runtime.Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                String title2 = this.title;
                boolean z3 = this.isContinuous;
                boolean z4 = this.showIcon;
                int updateChangedFlags2 = n0.b_2.t(this.changedFlags | 1);
                RideUiKt.showCallButton(title2, z3, z4, (androidx.compose.runtime.Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
