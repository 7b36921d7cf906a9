/*
 * Draws the stored ImageVector in the stored colour with no content description, and mode chooses
 * the modifier. Mode 0 applies b_2.k with 8. Every other mode applies b_2.k with 10 and then c_2.k
 * with 18. Both branches skip the group when the low two change bits equal 2 and the composer is
 * skipping.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import material.Surface;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

public final class SpacedIconContent implements Function2 {
    public final int mode;
    /**
     * Holds the ImageVector that both branches pass to drawIcon as the icon.
     */
    public final ImageVector modifier;
    /**
     * The colour value that drawIcon receives in both modes.
     */
    public final long color;

    public SpacedIconContent(ImageVector modifier, long color, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.mode) {
            case 0:
                composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier padded = androidx.compose.foundation.layout.b_2.k(ModifierCompanion.INSTANCE, 8);
                    Surface.drawIcon(this.modifier, null, padded, this.color, composer, 432, 0);
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier sized = androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.b_2.k(ModifierCompanion.INSTANCE, 10), 18);
                    Surface.drawIcon(this.modifier, null, sized, this.color, composer, 432, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
