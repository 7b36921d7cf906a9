/*
 * Passes a horizontal arrangement and a vertical alignment, with the composer and change flags, to
 * P.Y_2.a and returns the measure policy it gives.
 */
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Invented name of the row measure policy. */
public final class RowColumnLayout {
    private RowColumnLayout() {}

    public static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            Composer composer, int changed) {
        return P.Y_2.a(arrangement, alignment, composer, changed);
    }
}
