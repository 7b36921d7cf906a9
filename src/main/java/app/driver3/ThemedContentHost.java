/*
 * Callback that passes the same label, enabled flag and click callback to one of three composables
 * chosen by mode: DetailRow.SelectableRow for 0, AppUiUtils.SelectableOptionChip for 1 and
 * DriverScreens.StatusToggleButton for any other value.
 */
package app.driver3;

import app.driver.ui.DriverScreens;
import app.ui.common.AppUiUtils;
import app.ui.details.DetailRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedContentHost implements Function2 {
    public final int mode;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * mode is the last argument; any value other than 0 or 1, including negatives, gives the
     * toggle button.
     */
    public ThemedContentHost(String label, boolean enabled, Function0 onClick, int changedFlags, int mode) {
        this.mode = mode;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit;
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        switch (mode) {
            case 0:
                // Every branch ignores the changed argument and sends the stored changedFlags with
                // the lowest bit set through n0.b_2.t; a stored 0 goes in as 1.
                int rowFlags = n0.b_2.t(changedFlags | 1);
                DetailRow.SelectableRow(label, enabled, onClick, composer, rowFlags);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                int chipFlags = n0.b_2.t(changedFlags | 1);
                AppUiUtils.SelectableOptionChip(label, enabled, onClick, composer, chipFlags);
                unit = Unit.INSTANCE;
                return unit;
            default:
                int toggleFlags = n0.b_2.t(changedFlags | 1);
                DriverScreens.StatusToggleButton(label, enabled, onClick, composer, toggleFlags);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
