/*
 * Callback that renders DriverUiHelpers.SectionDivider for a stored resource id, taking the
 * Composer from its first argument.
 */
package app.driver3;

import app.driver.ui.DriverUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final int iconRes;
    public final int changedFlags;

    public IconContent(int iconRes, int changedFlags) {
        this.iconRes = iconRes;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // The second argument is ignored; the flags passed on are the stored changedFlags with the
        // lowest bit set, run through n0.b_2.t.
        int flags = n0.b_2.t(changedFlags | 1);
        DriverUiHelpers.SectionDivider(iconRes, composer, flags);
        unit = Unit.INSTANCE;
        return unit;
    }
}
