// Stand-in for MapLibre's OnMapReadyCallback (the real library is not on the class path).
package org.maplibre.android.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapLibreMap maplibreMap);
}
