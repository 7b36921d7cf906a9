/*
 * Forwards a material3 DropdownMenuItem call from Java unchanged, with the Composer, change mask
 * and defaults mask, so the library supplies its default for each parameter whose defaults bit is
 * set.
 */
package j0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Shrunk material3 AndroidMenu_androidKt: DropdownMenuItem. */
public final class o_2 {
    private o_2() {}

    public static void b(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon,
            Function2 trailingIcon, boolean enabled, MenuItemColors colors, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        // text and both icons are Function2 composables that take the Composer and a mask, while
        // onClick is a plain Function0.
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors,
                contentPadding, interactionSource, composer, changed, defaults);
    }
}
