package border;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Invented name of an icon cache (the outlined chat icon), built once by its first reader. */
public final class BorderStroke {
    public static ImageVector chatOutlinedIcon;

    private BorderStroke() {}
}
