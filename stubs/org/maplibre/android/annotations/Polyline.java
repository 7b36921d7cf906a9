// Stand-in for MapLibre's Polyline (the real library is not on the class path): a line kept and
// drawn by the stand-in map.
package org.maplibre.android.annotations;

public final class Polyline extends BasePointCollection {
    private int color = 0xff000000;
    private float width = 10f;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        update();
    }

    /** Width in density-independent pixels. */
    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        update();
    }
}
