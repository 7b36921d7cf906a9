package viewtree;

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

    /** AppTheme(darkTheme, content); defaultMask has no default left to fill. */
    public static void themedContent(boolean darkTheme, Object content, Composer composer, int changed, int defaultMask) {
        Theme.AppTheme(darkTheme, (Function2) content, composer, changed);
    }
}
