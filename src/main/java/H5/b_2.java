/*
 * Pads a modifier by system insets and returns two material icons. L and M read the inset through
 * the composer, so they can only run during composition. They return a new modifier with the given
 * one first, padded by the navigation bars (L) or the on-screen keyboard (M).
 */
package H5;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Shrunk merged holder: the navigation-bar and keyboard inset paddings (L, M) and two icon getters (w, x). */
public final class b_2 {
    private b_2() {}

    public static Modifier L(Composer composer, Modifier modifier) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier,
                WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 0));
    }

    public static Modifier M(Composer composer, Modifier modifier) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier,
                WindowInsets_androidKt.getIme(WindowInsets.Companion, composer, 0));
    }

    /**
     * Taken from the auto-mirrored set, so the arrow flips in right-to-left layouts.
     */
    public static ImageVector w() {
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }

    /**
     * Info from the filled set.
     */
    public static ImageVector x() {
        return InfoKt.getInfo(Icons.Filled.INSTANCE);
    }
}
