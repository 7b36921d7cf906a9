package z0;

import androidx.compose.ui.Modifier;

/** Shrunk Modifier.Companion: the empty modifier. */
public final class o_2 {
    public static final Modifier a = Modifier.Companion;

    private o_2() {}
}
