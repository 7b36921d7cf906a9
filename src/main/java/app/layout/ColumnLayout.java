/*
 * Hands a vertical arrangement and a horizontal alignment, with the caller's composer and change
 * flags, to P.v_2.a and returns the measure policy it gives.
 */
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Invented name of the column measure policy. */
public final class ColumnLayout {
    private ColumnLayout() {}

    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            Composer composer, int changed) {
        return P.v_2.a(arrangement, alignment, composer, changed);
    }
}
