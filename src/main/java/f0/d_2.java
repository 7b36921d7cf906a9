package f0;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.comparisons.ComparisonsKt;

/** Shrunk merged holder: an icon cache (b) and compareValues (z). */
public final class d_2 {
    /** Built once by its first reader (the error icon). */
    public static ImageVector b;

    private d_2() {}

    public static int z(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
