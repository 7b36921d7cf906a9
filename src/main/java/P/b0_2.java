package P;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Shrunk RowScopeInstance: weight(w) on the empty modifier; the weight element itself (internal to Kotlin). */
public final class b0_2 {
    private b0_2() {}

    public static Modifier b(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }

    public static Modifier element(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
