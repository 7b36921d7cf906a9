/*
 * Forwards Java TopAppBar calls to M3.topAppBar, with expandedHeight as a dp float and the
 * caller's Composer and masks unchanged.
 */
package j0;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Shrunk material3 AppBarKt: TopAppBar (no scroll behaviour). */
public final class x_2 {
    private x_2() {}

    /**
     * actions is a Function3 because it runs in a RowScope; title and navigationIcon take no
     * receiver, so they are Function2.
     */
    public static void c(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
            float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, Composer composer, int changed,
            int defaults) {
        M3.topAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer,
                changed, defaults);
    }
}
