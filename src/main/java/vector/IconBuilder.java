/*
 * Wraps a vector image builder so that Java can create it, add filled paths and build the image.
 * The constructor makes the underlying builder through M0.Vectors.e_2. addPath forwards the nodes
 * with the brush that the SolidBrush holds, and build finishes the image.
 */
package vector;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import graphics.SolidBrush;
import java.util.List;

/** Invented name of ImageVector.Builder as Java builds it, handed on to M0's builder functions. */
public final class IconBuilder {
    private final ImageVector.Builder builder;

    public IconBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        // All arguments, mask included, pass through unchanged, so their meaning is set by
        // M0.Vectors.e_2.
        builder = M0.Vectors.e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
                tintBlendMode, autoMirror, mask);
    }

    public static void addPath(IconBuilder icon, List<PathNode> nodes, SolidBrush fill) {
        M0.Vectors.addPath(icon.builder, nodes, fill.brush);
    }

    public ImageVector build() {
        return builder.build();
    }
}
