/*
 * Gives Java callers two static entry points, button and card, and each hands all of its arguments
 * on in order. Button goes to C.AppButtonImpl.appButton, the same call AppButtonKt makes, and card
 * goes to AppCardImpl.card, which fills in theme defaults for nulls. No state is kept here.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import app.ui.content.ButtonVariant;
import app.ui.content.CardStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The app's button and card under these names: C.AppButtonImpl's button, app.ui.components.AppCard. */
public final class AppComponents {
    private AppComponents() {}

    public static void button(String text, Function0 onClick, Modifier modifier, boolean enabled, boolean loading,
            ButtonVariant style, float height, Shape shape, Color containerColor, Color contentColor,
            Color borderColor, TextStyle textStyle, FontWeight fontWeight, Composer composer, int changed, int changed1,
            int defaults) {
        // The parameter named style here lands in the callee's variant slot, and the trailing
        // Composer and int arguments pass through unchanged.
        C.AppButtonImpl.appButton(text, onClick, modifier, enabled, loading, style, height, shape, containerColor,
                contentColor, borderColor, textStyle, fontWeight, composer, changed, changed1, defaults);
    }

    public static void card(Modifier modifier, CardStyle style, Shape shape, Color containerColor, Color borderColor,
            Dp elevation, Dp borderWidth, Function3 content, Composer composer, int changed, int defaults) {
        // Shape, colours, elevation and border width may be null here, because AppCardImpl.card
        // resolves them before drawing.
        AppCardImpl.card(modifier, style, shape, containerColor, borderColor, elevation, borderWidth, content, composer,
                changed, defaults);
    }
}
