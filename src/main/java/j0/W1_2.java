/*
 * Lets Java code call material3 buttons, Card, the divider and IconButton, build card and
 * icon-button colours, and read the theme's scheme and typography through static methods. Button,
 * OutlinedButton, TextButton and Card go straight to ButtonKt and CardKt with the caller's
 * Composer, change mask and defaults mask untouched. The divider, IconButton and colour helpers go
 * through M3 instead, whose wrappers declare the same defaults under fixed JVM names. The theme
 * getters and card colours pass 0 as the change mask, so none of their inputs is treated as
 * unchanged.
 */
package j0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Shrunk holder of material3 composables: buttons, Card, HorizontalDivider, IconButton, theme getters. */
public final class W1_2 {
    private W1_2() {}

    /** TextButton. */
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed,
            int defaults) {
        // content is a Function3 because button content runs in a RowScope and then takes the
        // Composer and a mask; a set defaults bit makes the library ignore the value in that
        // position.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, defaults);
    }

    /** Card. */
    public static void c(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation,
            BorderStroke border, Function3 content, Composer composer, int changed, int defaults) {
        // Card content runs in a ColumnScope, hence Function3 as for the buttons; with colors'
        // defaults bit set the library supplies its default card colours.
        CardKt.Card(modifier, shape, colors, elevation, border, content, composer, changed, defaults);
    }

    /** HorizontalDivider. */
    public static void d(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        // thickness is a dp float and color a packed long, the JVM forms of Dp and Color that
        // M3.divider declares; for example, thickness 1f with the colour's defaults bit set gives
        // a 1 dp outlineVariant line.
        M3.divider(modifier, thickness, color, composer, changed, defaults);
    }

    /** IconButton. */
    public static void e(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed,
            int defaults) {
        // content is a Function2 here, not Function3, because IconButton content has no receiver
        // scope.
        M3.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    /** OutlinedButton. */
    public static void g(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed,
            int defaults) {
        // Takes the same argument order and masks as the Button and TextButton paths, so a caller
        // can switch between the three by changing only the method called.
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, defaults);
    }

    /** Button. */
    public static void h(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed,
            int defaults) {
        // Passing the defaults mask on lets the library fill in its own shape, colours, elevation
        // and padding for each bit that is set.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, defaults);
    }

    /** CardDefaults.cardColors(containerColor); the first argument is unused. */
    public static CardColors k(int unused, long containerColor, Composer composer) {
        // With the change mask fixed at 0, containerColor is compared again on every call rather
        // than marked unchanged.
        return M3.cardColors(containerColor, composer, 0);
    }

    /** MaterialTheme.colorScheme. */
    public static ColorScheme o(Composer composer) {
        // Reads the scheme provided by the nearest MaterialTheme through the Composer; with none
        // above it, the composition local's default scheme is returned.
        return MaterialTheme.INSTANCE.getColorScheme(composer, 0);
    }

    /** MaterialTheme.typography. */
    public static Typography p(Composer composer) {
        // Reads typography the same way as the scheme getter, from the nearest MaterialTheme or
        // else the local's default.
        return MaterialTheme.INSTANCE.getTypography(composer, 0);
    }

    /** IconButtonColors(containerColor, contentColor). */
    public static IconButtonColors r(long containerColor, long contentColor) {
        // Not composable, so it needs no Composer; the disabled colours are derived inside
        // M3.iconButtonColors.
        return M3.iconButtonColors(containerColor, contentColor);
    }
}
