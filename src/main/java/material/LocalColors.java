/*
 * Exposes material3's ColorScheme composition local to Java as a static constant.
 */
package material;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Invented name of material3's LocalColorScheme. */
public final class LocalColors {
    /**
     * Fetched once when the class is initialised.
     */
    public static final ProvidableCompositionLocal<ColorScheme> local = ColorSchemeKt.getLocalColorScheme();

    private LocalColors() {}
}
