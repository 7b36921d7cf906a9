/*
 * Exposes material3's composition local for the current ColorScheme to Java as a constant.
 */
package material;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Invented name of material3's LocalColorScheme. */
public final class ColorLocals {
    /**
     * Read once when the class loads, and shared by every caller.
     */
    public static final ProvidableCompositionLocal<ColorScheme> localColorScheme = ColorSchemeKt.getLocalColorScheme();

    private ColorLocals() {}
}
