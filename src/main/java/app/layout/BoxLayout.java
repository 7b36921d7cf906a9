/*
 * A static entry point that forwards a modifier and the composer state to P.o_2.a unchanged.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Invented name of the content-less Box. */
public final class BoxLayout {
    private BoxLayout() {}

    public static void box(Modifier modifier, Composer composer, int changed) {
        P.o_2.a(modifier, composer, changed);
    }
}
