package app.driver3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The settings rows as their callers reach them with an explicit composer: the profile screen's
 * SettingsItem and ProfileDivider, and the gap between rows.
 */
public final class SettingsItems {
    private SettingsItems() {}

    public static void item(ImageVector icon, String title, String subtitle, boolean highlightSubtitle,
            boolean destructive, boolean showChevron, Function0 onClick, Function2 trailing, Composer composer,
            int changed, int defaults) {
        DriverProfileScreenKt.SettingsItem(icon, title, subtitle, highlightSubtitle, destructive, showChevron, onClick,
                trailing, composer, changed, defaults);
    }

    public static void spacer(int changed, Composer composer) {
        SettingsItemViews.settingsSpacer(composer, changed);
    }

    public static void divider(int changed, Composer composer) {
        DriverProfileScreenKt.ProfileDivider(composer, changed);
    }
}
