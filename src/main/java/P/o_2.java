/*
 * Gives Java callers the content-less Box and the box measure policy.
 */
package P;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Shrunk BoxKt: the content-less Box and the cached box measure policy. */
public final class o_2 {
    private o_2() {}

    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /**
     * Hands alignment and propagateMinConstraints to the library's policy lookup, which may return
     * a cached instance rather than a new one.
     */
    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
