/*
 * Draws a Material 3 top app bar from Java. Title, navigation icon, actions, height, insets and
 * colours pass straight through together with the composer masks.
 */
package widgets;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Invented name of material3 TopAppBar, handed on to j0.x_2. */
public final class Scaffold {
    private Scaffold() {}

    /**
     * Each set bit of defaults makes the callee ignore that argument and use its default, so any
     * placeholder may fill that slot.
     */
    public static void showScaffold(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
            float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, Composer composer, int changed,
            int defaults) {
        j0.x_2.c(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed,
                defaults);
    }
}
