/*
 * Replays RideUiUtils.IconLabel with the Composer it is given. It passes a captured label, the
 * foreground and background long values and an icon lambda.
 */
package app.driver3;

import app.driver.ui.RideUiUtils;
import composable.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class StatusBarLambda implements Function2 {
    public final String label;
    public final long foreground;
    public final long background;
    public final ComposableLambda icon;
    public final int changed;

    public StatusBarLambda(String str, long j, long j2, ComposableLambda composableLambda, int i) {
        this.label = str;
        this.foreground = j;
        this.background = j2;
        this.icon = composableLambda;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the stored changed flags is set before updateFlags. The Integer
        // argument is only unboxed, which throws if it is not an Integer.
        int t = ComposeUtils.updateFlags(this.changed | 1);
        RideUiUtils.IconLabel(this.label, this.foreground, this.background, this.icon, composer, t);
        return Unit.INSTANCE;
    }
}
