// Stand-in for MapLibre's Style (the real library is not on the class path): the style URI a map
// was given; it counts as loaded once the map has called its OnStyleLoaded. No style JSON or tiles
// are read.
package org.maplibre.android.maps;

public class Style {
    private final String uri;
    boolean fullyLoaded;

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public static class Builder {
        private String uri;

        public Builder fromUri(String uri) {
            this.uri = uri;
            return this;
        }

        public String getUri() {
            return uri;
        }
    }
}
