/*
 * Draws an 18-unit icon in the theme's primary colour when showIcon is true, and nothing
 * otherwise.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import icons.BorderStroke;
import androidx.compose.material3.ColorScheme;
import material.ColorLocals;
import material.Surface;
import ui.ModifierCompanion;

public final class ConditionalIconContent implements Function2 {
    public final boolean showIcon;

    public ConditionalIconContent(boolean showIcon) {
        this.showIcon = showIcon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two change bits equal 2 and the composer reports skipping, the group is
        // skipped and nothing is drawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.showIcon) {
            ImageVector icon = BorderStroke.getIcon();
            // The colour is the primary of the ColorScheme read from the composition local, and no
            // content description is passed.
            Surface.drawIcon(icon, null, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 18), j0.Schemes.primary((ColorScheme) composer.consume(ColorLocals.localColorScheme)), composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
