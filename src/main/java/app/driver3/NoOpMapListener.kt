package app.driver3

import org.maplibre.android.maps.Style

/** A style-loaded callback with nothing to do once the style is in (kinds 0 and 1 alike). */
class NoOpMapListener(val kind: Int) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {}
}
