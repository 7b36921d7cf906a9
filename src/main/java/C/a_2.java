/*
 * Lets Java callers reach the Kotlin button and route helpers in AppButtonImpl, and returns two
 * filled material icons. Nothing here keeps state; each member makes one call.
 */
package C;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.navigation.NavGraphBuilder;
import app.ui.content.ButtonVariant;
import kotlin.jvm.functions.Function0;

/** Shrunk merged holder: the app's button (a), navigation-compose composable (t) and two icon getters. */
public final class a_2 {
    private a_2() {}

    /**
     * Dp is an inline value class, so appButton takes a plain float on the JVM; height is
     * unwrapped with floatValue, so 48 gives 48.dp. All other arguments pass through unchanged.
     */
    public static void a(String text, Function0 onClick, Modifier modifier, boolean enabled, boolean loading,
            ButtonVariant variant, Number height, Shape shape, Color containerColor, Color contentColor,
            Color borderColor, TextStyle textStyle, FontWeight fontWeight, Composer composer, int changed, int changed1,
            int defaults) {
        AppButtonImpl.appButton(text, onClick, modifier, enabled, loading, variant, height.floatValue(), shape, containerColor,
                contentColor, borderColor, textStyle, fontWeight, composer, changed, changed1, defaults);
    }

    /**
     * Content arrives untyped; route checks at run time for a ComposableLambda and invokes that
     * directly, otherwise it casts content to the destination's composable type.
     */
    public static void t(NavGraphBuilder builder, String route, Object content) {
        AppButtonImpl.route(builder, route, content);
    }

    /**
     * ArrowDropDown from the filled icon set.
     */
    public static ImageVector B() {
        return ArrowDropDownKt.getArrowDropDown(Icons.Filled.INSTANCE);
    }

    public static ImageVector z() {
        return StarKt.getStar(Icons.Filled.INSTANCE);
    }
}
