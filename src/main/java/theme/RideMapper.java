/*
 * Returns the outlined dark-mode icon through the Kotlin extension getter, which Java has to call
 * with the icon set's instance.
 */
package theme;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DarkModeKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The icon of the theme setting. */
public final class RideMapper {
    private RideMapper() {}

    public static ImageVector themeIcon() {
        return DarkModeKt.getDarkMode(Icons.Outlined.INSTANCE);
    }
}
