package I6;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RadioButtonUncheckedKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Shrunk holder merged from ScrollKt and an icon getter; each member hands on to the library. */
public final class S_2 {
    private S_2() {
    }

    /** rememberScrollState() at its default initial value (the $changed argument was dropped). */
    public static ScrollState I(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** verticalScroll(state) with the other parameters at their defaults. */
    public static Modifier M(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /** The unselected quest mark (which icon the getter held is a guess). */
    public static ImageVector v() {
        return RadioButtonUncheckedKt.getRadioButtonUnchecked(Icons.Filled.INSTANCE);
    }
}
