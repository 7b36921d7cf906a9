/*
 * Gives Java callers the Box layout's measure policy for a content alignment by passing both
 * arguments, unchanged, to the foundation library.
 */
package layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Invented name of BoxKt's cached box measure policy. */
public final class MeasurePolicyBox {
    private MeasurePolicyBox() {}

    /**
     * When propagateMinConstraints is true, the incoming minimum constraints are passed on to the
     * children.
     */
    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
