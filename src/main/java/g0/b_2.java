package g0;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Shrunk icon cache holder. */
public final class b_2 {
    /** Built once by its first reader (the phone icon). */
    public static ImageVector b;

    private b_2() {}
}
