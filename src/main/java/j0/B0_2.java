/*
 * Forwards a full ListItem call from Java to M3.listItem, whose Kotlin body swaps a null modifier
 * or null colours for the library's defaults.
 */
package j0;

import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/** Shrunk material3 ListItemKt: ListItem, called with every argument and no default mask. */
public final class B0_2 {
    private B0_2() {}

    public static void a(Function2 headline, Modifier modifier, Function2 overline, Function2 supporting,
            Function2 leading, Function2 trailing, ListItemColors colors, float tonalElevation, float shadowElevation,
            Composer composer, int changed) {
        // The elevations arrive as plain dp floats, the JVM form of Dp that M3.listItem declares.
        M3.listItem(headline, modifier, overline, supporting, leading, trailing, colors, tonalElevation,
                shadowElevation, composer, changed);
    }
}
