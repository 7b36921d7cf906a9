/*
 * Lets Java draw a Material 3 button by passing every argument to j0.W1_2.h in the same order and
 * unchanged.
 */
package widgets;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Invented name of material3 Button, handed on to j0.W1_2. */
public final class ButtonComponent {
    private ButtonComponent() {}

    /**
     * composer, changed and defaults are the trailing parameters of the Compose calling
     * convention. changed holds the caller's per-argument change bits, and each set bit of
     * defaults makes the callee use that parameter's default instead of the value passed.
     */
    public static void Button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed,
            int defaults) {
        j0.W1_2.h(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                content, composer, changed, defaults);
    }
}
