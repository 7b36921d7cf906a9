package widgets;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;

/** Invented name of TopAppBarDefaults.topAppBarColors(containerColor), handed on to j0.I2_2. */
public final class ScaffoldDefaults {
    private ScaffoldDefaults() {}

    public static TopAppBarColors rememberInsets(long containerColor, Composer composer) {
        return j0.I2_2.b(containerColor, composer);
    }
}
