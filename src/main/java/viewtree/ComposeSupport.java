package viewtree;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import app.theme.Theme;
import kotlin.jvm.functions.Function2;

/**
 * Invented holder; of its members only the app's themed content is still called (the saved-state owner
 * lookups were setContent's, now done by activity-compose). It hands on to the app's AppTheme.
 */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    /** AppTheme(darkTheme, content); bit 0 of defaultMask leaves darkTheme at its default, the system's setting. */
    public static void themedContent(boolean darkTheme, Object content, Composer composer, int changed, int defaultMask) {
        if ((defaultMask & 1) != 0) {
            darkTheme = DarkThemeKt.isSystemInDarkTheme(composer, 0);
        }
        Theme.AppTheme(darkTheme, (Function2) content, composer, changed);
    }
}
