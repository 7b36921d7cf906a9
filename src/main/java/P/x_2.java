package P;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** Shrunk ColumnScopeInstance: weight(1f) on the empty modifier. */
public final class x_2 {
    private x_2() {}

    public static Modifier c() {
        return ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
    }
}
