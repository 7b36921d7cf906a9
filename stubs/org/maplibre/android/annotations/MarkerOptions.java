// Stand-in for MapLibre's MarkerOptions (the real library is not on the class path): position,
// title and icon of the marker MapLibreMap.addMarker makes.
package org.maplibre.android.annotations;

import org.maplibre.android.geometry.LatLng;

public final class MarkerOptions {
    private LatLng position;
    private String title;
    private Icon icon;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public Marker getMarker() {
        return new Marker(position, title, icon);
    }
}
