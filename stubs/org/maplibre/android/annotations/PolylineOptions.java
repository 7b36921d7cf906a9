// Stand-in for MapLibre's PolylineOptions (the real library is not on the class path): the line
// that MapLibreMap.addPolyline adds (the app's code sets and fills it directly).
package org.maplibre.android.annotations;

public final class PolylineOptions {
    private Polyline polyline = new Polyline();

    public Polyline getPolyline() {
        return polyline;
    }

    public void setPolyline(Polyline polyline) {
        this.polyline = polyline;
    }
}
