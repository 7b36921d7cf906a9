/*
 * Gives Java a path builder whose calls forward one to one to Compose's PathBuilder, which records
 * each command as a path node. Absolute calls take coordinates in the viewport. Relative calls
 * take offsets from the current point, which is where the previous command ended.
 */
package vector;

import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

/** Invented name of PathBuilder with its calls' invented names, each handed on to a real PathBuilder. */
public final class PathBuilder {
    private final androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
    /**
     * This field is declared after path, so path already exists when this initializer runs.
     * Swapping the two fields would dereference null.
     */
    public final List<PathNode> nodes = path.getNodes();

    /**
     * The int argument is ignored, so any value gives the same empty builder.
     */
    public PathBuilder(int unused) {}

    public void close() { path.close(); }
    public void moveTo(float x, float y) { path.moveTo(x, y); }
    public void relativeMoveTo(float dx, float dy) { path.moveToRelative(dx, dy); }
    public void lineTo(float x, float y) { path.lineTo(x, y); }
    public void relativeLineTo(float dx, float dy) { path.lineToRelative(dx, dy); }
    public void horizontalLineTo(float x) { path.horizontalLineTo(x); }
    public void relativeHorizontalLineTo(float dx) { path.horizontalLineToRelative(dx); }
    public void verticalLineTo(float y) { path.verticalLineTo(y); }
    public void relativeVerticalLineTo(float dy) { path.verticalLineToRelative(dy); }

    /**
     * The first two points are control points and the third is the end point, all in absolute
     * coordinates.
     */
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void relativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /**
     * Both pairs are offsets from the current point: the first is the control point and the second
     * is the end point.
     */
    public void relativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        path.quadToRelative(dx1, dy1, dx2, dy2);
    }
}
