/*
 * Captures a progress value, a visibility flag and a completion callback for
 * DateScreens.progressRow, and replays that call when invoked with a Composer and Integer flags.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.common.DateScreens;

public final class ProgressLambda implements Function2 {
    public final double progress;
    public final boolean visible;
    public final Function0 onDone;
    public final int changed;
    public ProgressLambda(double progress, boolean visible, Function0 onDone, int changed) {
        this.progress = progress;
        this.visible = visible;
        this.onDone = onDone;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The lowest bit of the stored flags is set before they are passed on, so a changed of 0
        // becomes 1.
        int changedBits = ComposeUtils.updateChangedFlags(this.changed | 1);
        DateScreens.progressRow(this.progress, this.visible, this.onDone, composer, changedBits);
        return Unit.INSTANCE;
    }
}
