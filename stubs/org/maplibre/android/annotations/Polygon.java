// Stand-in for MapLibre's Polygon (the real library is not on the class path): a filled area kept
// and drawn by the stand-in map.
package org.maplibre.android.annotations;

public final class Polygon extends BasePointCollection {
    private int fillColor = 0xff000000;

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
        update();
    }
}
