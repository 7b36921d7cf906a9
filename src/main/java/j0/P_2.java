/*
 * Holds the composition local through which MaterialTheme provides its ColorScheme, kept in a
 * static field for Java callers.
 */
package j0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Shrunk material3 ColorSchemeKt: LocalColorScheme. */
public final class P_2 {
    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();

    private P_2() {}
}
