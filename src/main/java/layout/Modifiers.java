package layout;

import androidx.compose.ui.Modifier;

/** Invented name of RowScope.weight(w, fill = true) on the empty modifier. */
public final class Modifiers {
    private Modifiers() {}

    public static Modifier weight(float weight) {
        return P.b0_2.b(weight);
    }
}
