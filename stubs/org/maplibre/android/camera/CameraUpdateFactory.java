// Stand-in for MapLibre's CameraUpdateFactory (the real library is not on the class path): as in the
// library, a missing target, a negative zoom, tilt or bearing and a null padding keep the current
// camera's value.
package org.maplibre.android.camera;

import org.maplibre.android.maps.MapLibreMap;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return map -> merge(map.getCameraPosition(), position);
    }

    public static CameraUpdate paddingTo(double[] padding) {
        return map -> merge(map.getCameraPosition(), new CameraPosition(null, -1, -1, -1, padding));
    }

    private static CameraPosition merge(CameraPosition current, CameraPosition next) {
        return new CameraPosition(
                next.target != null ? next.target : current.target,
                next.zoom >= 0 ? next.zoom : current.zoom,
                next.tilt >= 0 ? next.tilt : current.tilt,
                next.bearing >= 0 ? next.bearing : current.bearing,
                next.padding != null ? next.padding : current.padding);
    }
}
