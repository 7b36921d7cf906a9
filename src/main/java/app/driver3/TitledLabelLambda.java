/*
 * Stores the arguments of one RideUiUtils.actionTile call, namely the icon, title, subtitle, click
 * callback, colour, enabled flag and defaults value. It replays that call when invoked with a
 * Composer and Integer flags.
 */
package app.driver3;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.driver.ui.RideUiUtils;

public final class TitledLabelLambda implements kotlin.jvm.functions.Function2 {
    public final ImageVector icon;
    public final String title;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String subtitle;
    public final long color;
    public final boolean enabled;
    public final int changed;
    /**
     * Passed through unchanged, unlike changed, which gets its lowest bit set, so a changed of 2
     * becomes 3.
     */
    public final int defaults;
    public TitledLabelLambda(ImageVector icon, String title, String subtitle, kotlin.jvm.functions.Function0 onClick, long color, boolean enabled, int changed, int defaults) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.color = color;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        int changedBits = ComposeUtils.updateChangedFlags(this.changed | 1);
        RideUiUtils.actionTile(this.icon, this.title, this.subtitle, this.onClick, this.color, this.enabled, composer, changedBits, this.defaults);
        return Unit.INSTANCE;
    }
}
