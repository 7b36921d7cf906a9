// Stand-in for the routing services the app asks (`app.directions.RouteService`: Mapbox Directions with traffic, and
// OSRM): a plain HTTP server on this machine's loopback, on a free port, answering their route requests
// (GET .../{profile}/{lon,lat;lon,lat;...}) in their JSON form. No road data is here, so each answer is computed from
// the request alone: one route through the given points in their order, its distance by great circle, its duration at
// one fixed speed, its geometry an encoded polyline (precision 1e5), one step per leg (its maneuver the arrival at the
// leg's end); the traffic profile (`driving-traffic`) adds each leg's annotations, one entry per segment. Each request
// is logged (tag `LocalRouting`) and kept in [LocalRouting.requests]. [LocalRouting.start] starts it and points the
// app's routing settings (the system properties `routing.mapbox.url` and `routing.osrm.url`) at it.
package routing.local

import android.util.Log
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt
import org.json.JSONArray
import org.json.JSONObject

object LocalRouting {
    const val MAPBOX_PROPERTY = "routing.mapbox.url"
    const val OSRM_PROPERTY = "routing.osrm.url"

    /** The one speed every route is driven at: 40 km/h, in m/s. */
    const val SPEED_MPS = 40.0 / 3.6

    /** A leg's geometry gets a point at least every this many metres, so its line has the shape of a route. */
    private const val POINT_SPACING_M = 200.0

    /** The paths asked (each with its query), in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    private var server: ServerSocket? = null

    /** The port it listens on, once started. */
    val port: Int get() = server?.localPort ?: -1

    /** Starts the server (once) and points both routing settings at it. */
    @Synchronized
    fun start(): LocalRouting {
        if (server == null) {
            val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
            server = socket
            thread(isDaemon = true, name = "LocalRouting") {
                while (!socket.isClosed) {
                    val client = runCatching { socket.accept() }.getOrNull() ?: break
                    thread(isDaemon = true) { client.use(::serve) }
                }
            }
        }
        val base = "http://127.0.0.1:$port"
        System.setProperty(MAPBOX_PROPERTY, "$base/directions/v5/mapbox/")
        System.setProperty(OSRM_PROPERTY, "$base/route/v1/")
        return this
    }

    private fun serve(client: Socket) {
        val reader = client.getInputStream().bufferedReader()
        val requestLine = reader.readLine() ?: return
        while (!reader.readLine().isNullOrEmpty()) Unit
        val target = requestLine.split(" ").getOrNull(1).orEmpty()
        requests += target
        Log.i("LocalRouting", "GET $target")
        val (status, body) = answer(target)
        val bytes = body.toString().toByteArray()
        val out = client.getOutputStream()
        out.write(("HTTP/1.1 $status\r\nContent-Type: application/json\r\nContent-Length: ${bytes.size}\r\n" +
            "Connection: close\r\n\r\n").toByteArray())
        out.write(bytes)
        out.flush()
    }

    /** The status line's code and text, and the JSON body, for one request target (path and query). */
    internal fun answer(target: String): Pair<String, JSONObject> {
        val path = target.substringBefore('?')
        val segments = path.split('/').filter { it.isNotEmpty() }
        if (segments.size < 2) return "404 Not Found" to JSONObject().put("code", "InvalidUrl")
        val profile = segments[segments.size - 2]
        val points = URLDecoder.decode(segments.last(), "UTF-8").split(';').map { pair ->
            pair.split(',').mapNotNull { it.toDoubleOrNull() }.takeIf { it.size == 2 }?.let { (lon, lat) -> lat to lon }
        }
        if (points.size < 2 || points.any { it == null }) {
            return "400 Bad Request" to JSONObject().put("code", "InvalidQuery").put("message", "Query string malformed")
        }
        return "200 OK" to route(points.filterNotNull(), profile == "driving-traffic")
    }

    /** One route through [points] (latitude, longitude) in their order. */
    private fun route(points: List<Pair<Double, Double>>, traffic: Boolean): JSONObject {
        val legs = JSONArray()
        val all = mutableListOf<Pair<Double, Double>>()
        var distance = 0.0
        for (i in 0 until points.lastIndex) {
            val (from, to) = points[i] to points[i + 1]
            val meters = greatCircle(from, to)
            val count = ceil(meters / POINT_SPACING_M).toInt().coerceIn(1, 500)
            val line = (0..count).map { k ->
                val f = k.toDouble() / count
                (from.first + (to.first - from.first) * f) to (from.second + (to.second - from.second) * f)
            }
            if (all.isEmpty()) all += line else all += line.drop(1)
            distance += meters
            val step = JSONObject().put("distance", meters).put("duration", meters / SPEED_MPS)
                .put("geometry", encode(line)).put("name", "")
                .put("maneuver", JSONObject().put("type", "arrive").put("location", JSONArray().put(to.second).put(to.first)))
            val leg = JSONObject().put("distance", meters).put("duration", meters / SPEED_MPS)
                .put("summary", "").put("steps", JSONArray().put(step))
            if (traffic) {
                // One entry per segment of the leg's line: no traffic or limits are known here.
                val segments = line.size - 1
                leg.put("annotation", JSONObject()
                    .put("congestion", JSONArray(List(segments) { "unknown" }))
                    .put("maxspeed", JSONArray(List(segments) { JSONObject().put("unknown", true) }))
                    .put("speed", JSONArray(List(segments) { SPEED_MPS })))
            }
            legs.put(leg)
        }
        val route = JSONObject().put("distance", distance).put("duration", distance / SPEED_MPS)
            .put("geometry", encode(all)).put("weight_name", "routability").put("legs", legs)
        val waypoints = JSONArray(points.map { (lat, lon) -> JSONObject().put("name", "").put("location", JSONArray().put(lon).put(lat)) })
        return JSONObject().put("code", "Ok").put("routes", JSONArray().put(route)).put("waypoints", waypoints)
    }

    /** Metres between two points on a sphere of the Earth's mean radius. */
    private fun greatCircle(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val dLat = Math.toRadians(b.first - a.first)
        val dLon = Math.toRadians(b.second - a.second)
        val h = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(a.first)) * cos(Math.toRadians(b.first)) * sin(dLon / 2) * sin(dLon / 2)
        return 6_371_000.0 * 2 * atan2(sqrt(h), sqrt(1 - h))
    }

    /** The encoded polyline of [points] (latitude, longitude), precision 1e5. */
    private fun encode(points: List<Pair<Double, Double>>): String {
        val out = StringBuilder()
        var lastLat = 0L
        var lastLon = 0L
        for ((lat, lon) in points) {
            val (eLat, eLon) = (lat * 1e5).roundToLong() to (lon * 1e5).roundToLong()
            for (delta in longArrayOf(eLat - lastLat, eLon - lastLon)) {
                var v = if (delta < 0) (delta shl 1).inv() else delta shl 1
                while (v >= 0x20) {
                    out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
                    v = v shr 5
                }
                out.append((v + 63).toInt().toChar())
            }
            lastLat = eLat
            lastLon = eLon
        }
        return out.toString()
    }
}
