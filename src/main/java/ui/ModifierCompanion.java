package ui;

import androidx.compose.ui.Modifier;

/** Invented name of Modifier.Companion, the empty modifier. */
public final class ModifierCompanion {
    public static final Modifier INSTANCE = Modifier.Companion;
    public static final Modifier instance = Modifier.Companion;

    private ModifierCompanion() {}
}
