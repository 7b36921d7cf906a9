// Stand-in for MapLibre's Projection (the real library is not on the class path): screen pixels to
// and from coordinates by Web Mercator at the map's camera (512 dp world at zoom 0, bearing turns
// the view, tilt is not drawn), the camera target at the centre of the padded view.
package org.maplibre.android.maps;

import android.graphics.PointF;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public class Projection {
    static final double TILE_SIZE_DP = 512;
    private static final double MAX_LATITUDE = 85.051128779806;
    private final MapLibreMap map;
    private final MapView mapView;

    Projection(MapLibreMap map, MapView mapView) {
        this.map = map;
        this.mapView = mapView;
    }

    public float getHeight() {
        return mapView.getHeight();
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        PointF centre = centre(camera);
        double bearing = Math.toRadians(camera.bearing);
        double dx = point.x - centre.x;
        double dy = point.y - centre.y;
        double world = worldSize(camera.zoom);
        double x = mercatorX(camera.target.getLongitude()) + (dx * Math.cos(bearing) - dy * Math.sin(bearing)) / world;
        double y = mercatorY(camera.target.getLatitude()) + (dx * Math.sin(bearing) + dy * Math.cos(bearing)) / world;
        return new LatLng(latitudeOf(y), x * 360 - 180);
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = map.getCameraPosition();
        PointF centre = centre(camera);
        double bearing = Math.toRadians(camera.bearing);
        double world = worldSize(camera.zoom);
        double wx = (mercatorX(location.getLongitude()) - mercatorX(camera.target.getLongitude())) * world;
        double wy = (mercatorY(location.getLatitude()) - mercatorY(camera.target.getLatitude())) * world;
        return new PointF((float) (centre.x + wx * Math.cos(bearing) + wy * Math.sin(bearing)),
                (float) (centre.y - wx * Math.sin(bearing) + wy * Math.cos(bearing)));
    }

    /** The world's width in pixels at this zoom. */
    double worldSize(double zoom) {
        return TILE_SIZE_DP * Math.pow(2, zoom) * mapView.getResources().getDisplayMetrics().density;
    }

    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / Math.PI) / 2;
    }

    static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    private PointF centre(CameraPosition camera) {
        double[] p = camera.padding != null ? camera.padding : new double[4];
        return new PointF((float) (p[0] + (mapView.getWidth() - p[0] - p[2]) / 2),
                (float) (p[1] + (mapView.getHeight() - p[1] - p[3]) / 2));
    }
}
