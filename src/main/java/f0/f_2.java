/*
 * Static entry points for Java. m draws the app's button through AppButtons.button and n draws its
 * icon button through AppButtons.iconButton. o passes an icon button call that carries a
 * caller-supplied interaction source to j0.M3.iconButton.
 */
package f0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Shrunk merged holder: an icon cache (b), the app's button (m) and icon button (n), material3 IconButton (o). */
public final class f_2 {
    /** Built once by its first reader (the language icon). */
    public static ImageVector b;

    private f_2() {}

    public static void m(Function0 onClick, Modifier modifier, boolean enabled, ButtonColors colors,
            ButtonElevation elevation, Shape shape, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        // The arguments keep this wrapper's order, with colours before shape, and
        // AppButtons.button reorders them for material3 Button.
        AppButtons.button(onClick, modifier, enabled, colors, elevation, shape, border, contentPadding, content,
                composer, changed, defaults);
    }

    public static void n(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            Function2 content, Composer composer, int changed, int defaults) {
        // Unlike o, no interaction source is passed here, so the icon button creates its own to
        // track presses.
        AppButtons.iconButton(onClick, modifier, enabled, colors, content, composer, changed, defaults);
    }

    public static void o(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed,
            int defaults) {
        // This is the only one of the three methods that takes an interaction source from the
        // caller, and it goes to j0.M3.iconButton with the other arguments in order.
        j0.M3.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }
}
