/*
 * Static helpers for Java callers: D looks up a string resource in the current composition, E does
 * the same and fills in format arguments, and p returns the filled CheckCircle icon.
 */
package d8;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

/** Shrunk merged holder: stringResource (with and without format arguments) and the filled check icon. */
public final class b_2 {
    private b_2() {}

    public static String D(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /**
     * The format arguments fill the resource's placeholders in order, as String.format would.
     */
    public static String E(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    public static ImageVector p() {
        return CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
    }
}
