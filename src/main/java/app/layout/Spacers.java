package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Invented name of Spacer (composer first, as called). */
public final class Spacers {
    private Spacers() {}

    public static void space(Composer composer, Modifier modifier) {
        P.c_2.b(composer, modifier);
    }
}
