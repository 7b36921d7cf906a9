package j0;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;

/** Shrunk material3 TopAppBarDefaults: the expanded height (dp) and topAppBarColors(containerColor). */
public final class I2_2 {
    public static final float a = M3.getTopAppBarHeight();

    private I2_2() {}

    public static TopAppBarColors b(long containerColor, Composer composer) {
        return M3.topAppBarColors(containerColor, composer, 0);
    }
}
