package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

/** Java half of the settings row holder: hands the composer and its masks on to SettingsRowImpl.item. */
public final class SettingsRows {
    private SettingsRows() {}

    public static void item(ImageVector icon, String title, String subtitle, Function0 onClick, long tint,
            boolean showDivider, Composer composer, int changed, int defaults) {
        SettingsRowImpl.item(icon, title, subtitle, onClick, tint, showDivider, composer, changed, defaults);
    }
}
