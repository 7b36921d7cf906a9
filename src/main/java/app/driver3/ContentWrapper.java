/*
 * Wraps one of two composable calls as a Function2 of a Composer and a changed-flags Integer, with
 * kind choosing the call. Kind 0 renders DriverScreens.labeledValueRow, with payload used as the
 * String value and extra as the Modifier. Any other kind renders DriverUiHelpers2.TitledButton.
 * Both branches pass the same title and color, and both pass flags with bit 0 set through
 * n0.b_2.t. The result is always Unit.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.driver.ui.DriverUiHelpers2;

public final class ContentWrapper implements Function2 {
    public final Object extra;
    public final long color;
    public final String title;
    public final Object payload;
    public final int kind;
    /**
     * Base flags for the wrapped call; bit 0 is ORed in before n0.b_2.t on every invoke, so flags
     * 6 goes in as 7.
     */
    public final int flags;

    public ContentWrapper(
            String title,
            Object payload,
            long color,
            Object extra,
            int flags,
            int kind) {

        this.kind = kind;
        this.title = title;
        this.payload = payload;
        this.color = color;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        switch (this.kind) {
            case 0: {
                // The cast of changedArg that follows only checks its type; its value is never
                // read, and a null or non-Integer argument throws.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = n0.b_2.t(this.flags | 1);
                String value = (String) this.payload;
                long colorValue = this.color;
                Object modifier = this.extra;
                DriverScreens.labeledValueRow(this.title, value, colorValue, (androidx.compose.ui.Modifier) modifier, composer, updatedFlags);
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = n0.b_2.t(this.flags | 1);
                // extra must be a Function0 for this branch and payload an androidx.compose.ui.graphics.vector.ImageVector. Any other type
                // throws ClassCastException.
                DriverUiHelpers2.TitledButton(this.title, (androidx.compose.ui.graphics.vector.ImageVector) this.payload, this.color, (Function0) this.extra, composer, updatedFlags);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
