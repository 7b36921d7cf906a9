/*
 * Lets Java call Compose's BasicTextField for a String value. Each argument goes through in the
 * callee's order, including the composer and the three trailing ints that carry change and default
 * information.
 */
package Y;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Shrunk BasicTextFieldKt: BasicTextField(String, ...) with the composer, $changed words and $default mask passed on. */
public final class j {
    /**
     * The class holds only a static method, so the constructor is private and no instance is made.
     */
    private j() {
    }

    /**
     * The changed, changed1 and defaults words must describe these twenty arguments as
     * BasicTextField expects. A set bit in defaults makes the callee use its own default, and the
     * value in that slot is then ignored.
     */
    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine,
            int maxLines, int minLines, VisualTransformation visualTransformation, Function1 onTextLayout,
            MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, Composer composer,
            int changed, int changed1, int defaults) {
        // The order must match exactly: swapping two arguments of the same type, such as enabled
        // and readOnly, would still compile but swap their meaning.
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource,
                cursorBrush, decorationBox, composer, changed, changed1, defaults);
    }
}
