/*
 * A composable slot that renders either the title or the icon of a shared ScreenContent2, chosen
 * by kind. Both branches skip emitting when the composer allows it. The default branch tints the
 * icon from the current colour scheme.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.ColorLocals;
import androidx.compose.material3.ColorScheme;
import material.MaterialCard2;
import material.MaterialText;
import androidx.compose.runtime.Composer;

public final class HeaderLambda implements Function2 {

    public final ScreenContent2 content;
    /**
     * A value of 0 shows content.title as text, and any other value shows content.icon.
     */
    public final int kind;

    public HeaderLambda(ScreenContent2 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The existing output is kept only when the low two bits of the flags equal 2 and
                // the composer reports skipping. For example, flags 6 give 6 & 3 = 2 and may skip,
                // while flags 3 give 3 and always render.
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the title is supplied; every other style argument is null, zero or
                    // false.
                    MaterialText.render(this.content.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon tint is the onSurface colour of the color scheme read through
                    // composer.consume. The tint therefore follows whatever scheme is provided
                    // above this slot.
                    MaterialCard2.render(this.content.icon, null, null, j0.Schemes.onSurface((ColorScheme) composer.consume(ColorLocals.localColorScheme)), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
