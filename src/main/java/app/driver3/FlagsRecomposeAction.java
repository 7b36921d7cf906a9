/*
 * A content lambda that re-enters DriverMapKt2.drawProgressValue with its captured count and
 * duration.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class FlagsRecomposeAction implements Function2 {
    public final int count;
    public final long duration;
    public final int changed;

    public FlagsRecomposeAction(int count, int changed, long duration) {
        this.count = count;
        this.duration = duration;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored mask with bit 0 forced on goes through updateChangedFlags on each call.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        DriverMapKt2.drawProgressValue(this.count, this.duration, composer, flags);
        return Unit.INSTANCE;
    }
}
