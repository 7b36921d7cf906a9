package f1;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Shrunk merged holder: the outlined notifications icon's cache (a), built once by its first reader. */
public final class l_2 {
    private l_2() {}

    public static ImageVector a;
}
