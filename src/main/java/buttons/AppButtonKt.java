/*
 * Gives Java callers a static AppButton that passes every argument, in order, to
 * C.AppButtonImpl.appButton, including the composer and the three trailing int values.
 */
package buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.content.ButtonVariant;
import kotlin.jvm.functions.Function0;

/** The app's button under this name, for callers that pass the composer: the same AppButton as C.a_2.a (C.AppButtonImpl). */
public final class AppButtonKt {
    /**
     * The private constructor means the class is never instantiated; it only holds the static
     * entry.
     */
    private AppButtonKt() {}

    public static void AppButton(String text, Function0 onClick, Modifier modifier, boolean enabled, boolean loading,
            ButtonVariant variant, float height, Shape shape, Color containerColor, Color contentColor,
            Color borderColor, TextStyle textStyle, FontWeight fontWeight, Composer composer, int changed, int changed1,
            int defaults) {
        // Nothing is changed or checked here, so the button's look and behaviour come wholly from
        // the called method.
        C.AppButtonImpl.appButton(text, onClick, modifier, enabled, loading, variant, height, shape, containerColor,
                contentColor, borderColor, textStyle, fontWeight, composer, changed, changed1, defaults);
    }
}
