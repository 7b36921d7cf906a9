/*
 * Holds Compose's predefined alignments as static constants read at class load: three two-axis
 * alignments (top-start, center-start, center), three vertical ones and three horizontal ones. The
 * private constructor blocks instances, so callers read the fields directly.
 */
package z0;

import androidx.compose.ui.Alignment;

/** Shrunk Alignment.Companion: the alignments the code reads. */
public final class c_2 {
    public static final Alignment a = Alignment.Companion.getTopStart();
    public static final Alignment d = Alignment.Companion.getCenterStart();
    public static final Alignment e = Alignment.Companion.getCenter();
    public static final Alignment.Vertical j = Alignment.Companion.getTop();
    public static final Alignment.Vertical k = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical l = Alignment.Companion.getBottom();
    public static final Alignment.Horizontal m = Alignment.Companion.getStart();
    public static final Alignment.Horizontal n = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal o = Alignment.Companion.getEnd();

    private c_2() {}
}
