package f1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;

/**
 * Shrunk merged holder: the outlined notifications icon's cache (a), built once by its first reader, and the
 * titled row m (title, subtitle, colour, trailing content), which hands on to TitledContent.titledContent.
 */
public final class l_2 {
    private l_2() {}

    public static ImageVector a;

    public static void m(String title, String subtitle, long color, Function2 content, Composer composer, int changed, int defaults) {
        TitledContent.titledContent(title, subtitle, color, content, composer, changed, defaults);
    }
}
