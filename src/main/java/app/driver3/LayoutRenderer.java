/*
 * Captures every argument of DriverScreens.InfoCard so the call can run later as a Function2 of a
 * Composer and an Integer. invoke ignores the Integer's value and sets bit 0 of flags before
 * passing it through n0.b_2.t. It then forwards the stored icon, the two color longs, the four
 * strings, the enabled flag and extraFlags as they are, and returns Unit.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutRenderer implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final long background;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final String footer;
    public final long accent;
    public final boolean enabled;
    /**
     * Rewritten on each call before reaching InfoCard, unlike extraFlags, which is passed
     * unchanged.
     */
    public final int flags;
    public final int extraFlags;

    public LayoutRenderer(
            androidx.compose.ui.graphics.vector.ImageVector icon,
            long background,
            String title,
            String subtitle,
            String caption,
            String footer,
            long accent,
            boolean enabled,
            int flags,
            int extraFlags) {

        this.icon = icon;
        this.background = background;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
        this.accent = accent;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // With flags 0, n0.b_2.t receives 1; with flags 4, it receives 5.
        int updatedFlags = n0.b_2.t(this.flags | 1);
        androidx.compose.ui.graphics.vector.ImageVector icon = this.icon;
        boolean enabled = this.enabled;

        DriverScreens.InfoCard(icon,
                this.background,
                this.title,
                this.subtitle,
                this.caption,
                this.footer,
                this.accent,
                enabled,
                composer,
                updatedFlags,
                this.extraFlags);

        return Unit.INSTANCE;
    }
}
