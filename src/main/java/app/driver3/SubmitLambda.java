/*
 * Captures the arguments of one RideUiKt.showActionButton call and makes it again when invoked as
 * a Function2 with a Composer and an int, returning Unit.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubmitLambda implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector session;
    public final String token;
    public final long timeoutMs;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onDone;
    public final int changedFlags;

    public SubmitLambda(androidx.compose.ui.graphics.vector.ImageVector session, String token, long timeoutMs, androidx.compose.ui.Modifier modifier, Function0 onDone, int changedFlags) {
        this.session = session;
        this.token = token;
        this.timeoutMs = timeoutMs;
        this.modifier = modifier;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        // Bit 0 is set before n0.b_2.t: flags 8 become 9, and 9 stays 9.
        int updateChangedFlags = n0.b_2.t(this.changedFlags | 1);
        // Arguments keep constructor order, with the Composer cast from obj placed before the
        // flags; a non-Composer obj throws ClassCastException.
        RideUiKt.showActionButton(
            this.session,
            this.token,
            this.timeoutMs,
            this.modifier,
            this.onDone,
            (androidx.compose.runtime.Composer) obj,
            updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
