// Stand-in for MapLibre's Annotation (the real library is not on the class path): the base of the
// markers, lines and polygons a MapLibreMap keeps; a change asks its map to draw again.
package org.maplibre.android.annotations;

import org.maplibre.android.maps.MapLibreMap;

public abstract class Annotation {
    private MapLibreMap mapLibreMap;

    /** Set by the map that adds this annotation, cleared when it removes it. */
    public void setMapLibreMap(MapLibreMap mapLibreMap) {
        this.mapLibreMap = mapLibreMap;
    }

    protected void update() {
        if (mapLibreMap != null) {
            mapLibreMap.triggerRepaint();
        }
    }
}
