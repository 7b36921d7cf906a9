// Stand-in for MapLibre's MapLibreMap (the real library, a renderer with native code, is not on the
// class path): keeps the camera, the style URI, and the markers, lines and polygons added, which its
// MapView draws. Camera moves end at once (there are no frames to animate); a style counts as
// loaded on the next turn of the main loop, as the library loads it asynchronously.
package org.maplibre.android.maps;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.maplibre.android.annotations.Annotation;
import org.maplibre.android.annotations.Marker;
import org.maplibre.android.annotations.MarkerOptions;
import org.maplibre.android.annotations.Polygon;
import org.maplibre.android.annotations.PolygonOptions;
import org.maplibre.android.annotations.Polyline;
import org.maplibre.android.annotations.PolylineOptions;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

public final class MapLibreMap {
    private static final double MAX_ZOOM = 25.5;
    final List<Annotation> annotations = new ArrayList<>();
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0, new double[4]);
    private Style style;

    MapLibreMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this, mapView);
    }

    /** The style, or null while it is loading. */
    public Style getStyle() {
        return style != null && style.isFullyLoaded() ? style : null;
    }

    public void setStyle(String uri) {
        setStyle(new Style.Builder().fromUri(uri), null);
    }

    /** A style set again before the last one loaded replaces it; the replaced one's callback never runs. */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        Style next = new Style(builder.getUri());
        style = next;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (style != next) {
                return;
            }
            next.fullyLoaded = true;
            mapView.postInvalidate();
            if (callback != null) {
                callback.onStyleLoaded(next);
            }
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.getCameraPosition(this);
        if (next != null) {
            cameraPosition = next;
            mapView.postInvalidate();
        }
    }

    public void easeCamera(CameraUpdate update, int durationMs, boolean easingInterpolator) {
        moveCamera(update);
    }

    /**
     * The camera that shows the bounds whole inside the view less the padding (left, top, right,
     * bottom, in pixels), at the current tilt and bearing; null when the padded view has no room.
     */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        double width = mapView.getWidth() - padding[0] - padding[2];
        double height = mapView.getHeight() - padding[1] - padding[3];
        if (width <= 0 || height <= 0) {
            return null;
        }
        double north = Projection.mercatorY(bounds.getLatNorth());
        double south = Projection.mercatorY(bounds.getLatSouth());
        double spanX = Projection.mercatorX(bounds.getLonEast()) - Projection.mercatorX(bounds.getLonWest());
        double atZoom0 = projection.worldSize(0);
        double zoom = Math.min(Math.log(width / (spanX * atZoom0)), Math.log(height / ((south - north) * atZoom0))) / Math.log(2);
        LatLng centre = new LatLng(Projection.latitudeOf((north + south) / 2), (bounds.getLonEast() + bounds.getLonWest()) / 2);
        return new CameraPosition(centre, Math.max(0, Math.min(MAX_ZOOM, zoom)), cameraPosition.tilt, cameraPosition.bearing,
                new double[] {padding[0], padding[1], padding[2], padding[3]});
    }

    public Marker addMarker(MarkerOptions options) {
        return add(options.getMarker());
    }

    public Polyline addPolyline(PolylineOptions options) {
        return add(options.getPolyline());
    }

    public Polygon addPolygon(PolygonOptions options) {
        return add(options.getPolygon());
    }

    public void removeAnnotation(Annotation annotation) {
        if (annotations.remove(annotation)) {
            annotation.setMapLibreMap(null);
            mapView.postInvalidate();
        }
    }

    public void removePolygon(Polygon polygon) {
        removeAnnotation(polygon);
    }

    public void triggerRepaint() {
        mapView.postInvalidate();
    }

    private <T extends Annotation> T add(T annotation) {
        annotation.setMapLibreMap(this);
        annotations.add(annotation);
        mapView.postInvalidate();
        return annotation;
    }
}
