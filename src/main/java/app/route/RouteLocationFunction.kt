package app.route

import app.driver3.CameraMode
import com.google.android.gms.maps.model.LatLng
import kotlin.math.cos
import kotlin.math.sqrt

/**
 * Where the driver marker is drawn for a GPS [LatLng] (kind 12 of the map's location functions).
 * In Overview the fix is drawn as it is. In the follow modes a fix close to [route] is drawn on
 * the route: projected onto its nearest segment when that lies within [SNAP_METERS].
 */
class RouteLocationFunction(
    @Suppress("unused") private val kind: Int,
    private val mode: CameraMode,
    private val route: List<LatLng>,
) : (Any?) -> Any? {
    override fun invoke(location: Any?): Any? {
        val point = location as LatLng
        if (mode == CameraMode.Overview || route.size < 2) return point
        // Local flat projection around the fix, in metres.
        val metersPerDegLat = 111_320.0
        val metersPerDegLng = metersPerDegLat * cos(Math.toRadians(point.latitude))
        var best: LatLng? = null
        var bestDistance = Double.MAX_VALUE
        for (i in 0 until route.size - 1) {
            val a = route[i]
            val b = route[i + 1]
            val ax = (a.longitude - point.longitude) * metersPerDegLng
            val ay = (a.latitude - point.latitude) * metersPerDegLat
            val bx = (b.longitude - point.longitude) * metersPerDegLng
            val by = (b.latitude - point.latitude) * metersPerDegLat
            val dx = bx - ax
            val dy = by - ay
            val lengthSq = dx * dx + dy * dy
            val t = if (lengthSq == 0.0) 0.0 else (-(ax * dx + ay * dy) / lengthSq).coerceIn(0.0, 1.0)
            val px = ax + t * dx
            val py = ay + t * dy
            val distance = sqrt(px * px + py * py)
            if (distance < bestDistance) {
                bestDistance = distance
                best = LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude))
            }
        }
        return if (best != null && bestDistance <= SNAP_METERS) best else point
    }

    private companion object {
        // How far a fix may lie from the route and still be drawn on it (a guess: nothing in the tree names it).
        const val SNAP_METERS = 30.0
    }
}
