// Stand-in for MapLibre's CameraUpdate (the real library is not on the class path): a change of the
// camera, worked out against the map's current one.
package org.maplibre.android.camera;

import org.maplibre.android.maps.MapLibreMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapLibreMap maplibreMap);
}
