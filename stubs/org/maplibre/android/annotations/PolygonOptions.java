// Stand-in for MapLibre's PolygonOptions (the real library is not on the class path): the polygon
// that MapLibreMap.addPolygon adds.
package org.maplibre.android.annotations;

import org.maplibre.android.geometry.LatLng;

public final class PolygonOptions {
    private final Polygon polygon = new Polygon();

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            polygon.addPoint(point);
        }
        return this;
    }

    public Polygon getPolygon() {
        return polygon;
    }
}
