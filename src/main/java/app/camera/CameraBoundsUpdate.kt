/*
 * Describes a MapLibre camera move that fits given bounds inside pixel padding, asking the map for
 * the matching camera position only when the update is applied. Equality and hashing compare the
 * padding by content, so two updates with the same bounds and padding count as equal.
 */
package app.camera

import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdate
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap

class CameraBoundsUpdate(
    val bounds: LatLngBounds,
    paddingLeft: Int,
    paddingTop: Int,
    paddingRight: Int,
    paddingBottom: Int,
) : CameraUpdate {

    /**
     * Padding order is left, top, right, bottom, as the constructor takes it.
     */
    val padding: IntArray = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)

    override fun getCameraPosition(maplibreMap: MapLibreMap): CameraPosition? {
        return maplibreMap.getCameraForLatLngBounds(bounds, padding)
    }

    override fun equals(obj: Any?): Boolean = when {
        this === obj -> true
        // IntArray's own equals compares references, so contentEquals is needed for equal padding
        // values to match.
        obj != null && obj is CameraBoundsUpdate -> bounds == obj.bounds && padding.contentEquals(obj.padding)
        else -> false
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        // Uses contentHashCode to stay consistent with the content-based equals.
        result = 31 * result + padding.contentHashCode()
        return result
    }

    override fun toString(): String =
        "CameraBoundsUpdate{bounds=$bounds, padding=${padding.contentToString()}}"
}
