package theme;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ChatKt;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons of the driver's tabs and toggles: the selected chats tab and the shown state of a hideable value. */
public final class ThemeLocal {
    private ThemeLocal() {}

    public static ImageVector chatSelectedIcon() {
        return ChatKt.getChat(Icons.AutoMirrored.Filled.INSTANCE);
    }

    public static ImageVector getIcon() {
        return VisibilityKt.getVisibility(Icons.Filled.INSTANCE);
    }
}
