// Stand-in for MapLibre's BasePointCollection (the real library is not on the class path): the
// points and alpha shared by Polyline and Polygon.
package org.maplibre.android.annotations;

import java.util.ArrayList;
import java.util.List;
import org.maplibre.android.geometry.LatLng;

public abstract class BasePointCollection extends Annotation {
    private final List<LatLng> points = new ArrayList<>();
    private float alpha = 1f;

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void addPoint(LatLng point) {
        points.add(point);
        update();
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        update();
    }
}
