/*
 * Gives Java callers a border stroke, a lazy column and the right-pointing chevron. a relies on
 * Strokes.stroke to turn a dp width and a packed colour into a BorderStroke. b passes every
 * LazyColumn argument straight through, including the composer and the changed and defaults masks,
 * so bits in defaults decide which arguments take library defaults.
 */
package Q0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function1;

/** Shrunk merged holder: BorderStroke, LazyColumn and the chevron icon. */
public final class c_2 {
    private c_2() {}

    /**
     * Width is in dp, so 1f gives 1.dp. Color must be a packed Color value, such as one from
     * G0.I_2.d, not a raw ARGB number.
     */
    public static BorderStroke a(float width, long color) {
        return Strokes.stroke(width, color);
    }

    public static void b(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
            Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed, defaults);
    }

    /**
     * Taken from the auto-mirrored set, so the chevron flips in right-to-left layouts.
     */
    public static ImageVector r() {
        return KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
