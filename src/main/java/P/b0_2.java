package P;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Shrunk RowScopeInstance: weight(w) on the empty modifier. */
public final class b0_2 {
    private b0_2() {}

    public static Modifier b(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
