/*
 * Requests a driving route from Mapbox when traffic is wanted or from OSRM otherwise, and turns
 * the JSON answer into a RouteResult. fetchRoute builds the request URL, httpGet reads the body,
 * the shortest returned alternative is picked, and its geometry, traffic annotations and steps are
 * read out, with decodePolyline turning each encoded polyline into LatLng points. A non-Ok code,
 * an empty route list or a route with fewer than two points yields null, while network errors and
 * non-JSON bodies surface as exceptions.
 */
package app.directions

import com.google.android.gms.maps.model.LatLng
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONObject

class RouteService(private val apiKey: String) {

    /**
     * Returns the shortest alternative the service sends back, or null when no usable route is
     * found.
     */
    fun fetchRoute(
        origin: LatLng,
        destination: LatLng,
        waypoints: List<LatLng>,
        useTraffic: Boolean
    ): RouteResult? {
        // Stop order is origin, then waypoints in list order, then destination, each written lon
        // first, so origin (52.5, 13.4) becomes "13.4,52.5".
        val coordinates = buildList {
            add(origin)
            addAll(waypoints)
            add(destination)
        }.joinToString(";") { point ->
            "${point.longitude},${point.latitude}"  // OSRM expects lon,lat
        }

        val profile = if (useTraffic) "driving-traffic" else "driving"
        // Each service's base URL is a setting (system properties routing.mapbox.url, routing.osrm.url), by default
        // the service's own; runs and tests point it at the local routing stand-in.
        val base = if (useTraffic) {
            // Mapbox Directions API with traffic-aware profile and congestion/maxspeed/speed annotations
            System.getProperty("routing.mapbox.url", "https://api.mapbox.com/directions/v5/mapbox/") + "$profile/"
        } else {
            // Public OSRM demo server, requested without annotations
            System.getProperty("routing.osrm.url", "https://router.project-osrm.org/route/v1/") + "$profile/"
        }
        // Both requests ask for full geometry, steps and alternatives; only the traffic request
        // adds annotations and the URL-encoded token.
        val requestUrl = if (useTraffic) {
            val token = URLEncoder.encode("YOUR_MAPBOX_ACCESS_TOKEN", "UTF-8")
            "$base$coordinates?overview=full&geometries=polyline&steps=true&alternatives=true&annotations=congestion,maxspeed,speed&access_token=$token"
        } else {
            "$base$coordinates?overview=full&geometries=polyline&steps=true&alternatives=true"
        }
        val url = URL(requestUrl)

        // httpGet also returns error bodies, so a service error is judged by its "code" field; a
        // body that is not a JSON object makes the org.json constructor throw.
        val json = JSONObject(httpGet(url))
        if (json.optString("code") != "Ok") return null
        val routes = json.optJSONArray("routes") ?: return null
        if (routes.length() == 0) return null

        // Keeps the alternative with the smallest distance, and the first one on ties. A route
        // without a distance counts as Double.MAX_VALUE and is never chosen, so if every route
        // lacks one, best stays null. Example: distances 5200 and 4800 pick the second.
        var best: JSONObject? = null
        var bestDistance = Double.MAX_VALUE
        for (i in 0 until routes.length()) {
            val candidate = routes.optJSONObject(i) ?: continue
            val d = candidate.optDouble("distance", Double.MAX_VALUE)
            if (d < bestDistance) {
                bestDistance = d
                best = candidate
            }
        }
        val route = best ?: return null

        val distanceMeters = route.optDouble("distance", 0.0)
        val durationSeconds = route.optDouble("duration", 0.0)
        val geometry = route.optString("geometry") ?: ""

        // Prefer geometry stitched from the step polylines; fall back to the overview geometry
        val legsForPoints = route.optJSONArray("legs")
        // Adjacent steps usually share an endpoint, so a step whose first point equals the last
        // merged point contributes all but that point. Example: A ends at P and B starts at P, so
        // P appears once.
        val stitchedGeometry = legsForPoints?.let { legs ->
            val merged = mutableListOf<LatLng>()
            for (li in 0 until legs.length()) {
                val leg = legs.optJSONObject(li) ?: continue
                val steps = leg.optJSONArray("steps") ?: continue
                for (si in 0 until steps.length()) {
                    val step = steps.optJSONObject(si)
                    val stepGeom = step?.optString("geometry") ?: ""
                    if (stepGeom.isBlank()) continue
                    val pts = decodePolyline(stepGeom)
                    if (pts.isNotEmpty()) {
                        if (merged.isEmpty() || merged.last() != pts.first()) {
                            merged.addAll(pts)
                        } else {
                            merged.addAll(pts.drop(1))
                        }
                    }
                }
            }
            merged
        } ?: emptyList()

        // The stitched step geometry wins when it has any point; fewer than two points cannot form
        // a line, so the route is rejected.
        val coveragePoints = if (stitchedGeometry.isNotEmpty()) stitchedGeometry else decodePolyline(geometry)
        if (coveragePoints.size < 2) return null

        var points = coveragePoints
        var congestion: List<String>? = null
        var maxSpeeds: List<Double?>? = null
        var typicalSpeeds: List<Double?>? = null

        // Annotation arrays from all legs are concatenated in leg order into one list per kind.
        if (useTraffic) {
            val legs = route.optJSONArray("legs")
            if (legs != null) {
                val congestionList = mutableListOf<String>()
                val maxSpeedList = mutableListOf<Double?>()
                val typicalSpeedList = mutableListOf<Double?>()

                for (legIdx in 0 until legs.length()) {
                    val leg = legs.optJSONObject(legIdx)
                    val annotation = leg?.optJSONObject("annotation")
                    val congestionArray = annotation?.optJSONArray("congestion")
                    if (congestionArray != null) {
                        for (k in 0 until congestionArray.length()) {
                            // Missing or non-string congestion entries are stored as "unknown", so
                            // the list keeps one entry per array slot.
                            congestionList.add(congestionArray.optString(k, "unknown"))
                        }
                    }
                    val maxspeedArray = annotation?.optJSONArray("maxspeed")
                    if (maxspeedArray != null) {
                        for (k in 0 until maxspeedArray.length()) {
                            // Numeric limits in mph are converted to km/h, so 65 mph becomes about
                            // 104.6; an entry flagged "none" is stored as 120.0; any other entry
                            // becomes null to keep positions aligned.
                            val entry = maxspeedArray.optJSONObject(k)
                            val speedValue = entry?.opt("speed")
                            if (speedValue is Number) {
                                val unit = entry?.optString("unit", "km/h") ?: "km/h"
                                val value = speedValue.toDouble()
                                val converted = if (unit == "mph") value * 1.60934 else value
                                maxSpeedList.add(converted)
                            } else if (entry != null && entry.optBoolean("none")) {
                                maxSpeedList.add(120.0)
                            } else {
                                maxSpeedList.add(null)
                            }
                        }
                    }
                    val speedArray = annotation?.optJSONArray("speed")
                    if (speedArray != null) {
                        for (k in 0 until speedArray.length()) {
                            // Speeds are read as metres per second and multiplied by 3.6, so 10
                            // becomes 36 km/h; missing, zero or negative values become null.
                            val raw = speedArray.optDouble(k, -1.0)
                            typicalSpeedList.add(if (raw > 0.0) raw * 3.6 else null)
                        }
                    }
                }

                // Once any annotation carries data, points switch from the stitched steps to the
                // decoded overview geometry; if that geometry has fewer than two points, the
                // annotations are dropped and the stitched points stay.
                if (congestionList.isNotEmpty() || maxSpeedList.any { it != null } || typicalSpeedList.any { it != null }) {
                    val geomPoints = decodePolyline(geometry)
                    if (geomPoints.size >= 2) {
                        congestion = congestionList.ifEmpty { null }
                        // Each speed list is exposed only if at least one entry is non-null;
                        // otherwise it stays null.
                        maxSpeeds = maxSpeedList.any { it != null }.takeIf { it }?.let { maxSpeedList }
                        typicalSpeeds = typicalSpeedList.any { it != null }.takeIf { it }?.let { typicalSpeedList }
                        points = geomPoints
                    }
                }
            }
        }

        // Steps are collected from every leg whether or not traffic is used.
        val steps = mutableListOf<app.directions.RouteStep>()
        val legs = route.optJSONArray("legs")
        if (legs != null) {
            for (i in 0 until legs.length()) {
                val leg = legs.optJSONObject(i) ?: continue
                val legSteps = leg.optJSONArray("steps") ?: continue
                for (j in 0 until legSteps.length()) {
                    val s = legSteps.optJSONObject(j) ?: continue
                    val maneuver = s.optJSONObject("maneuver")
                    // A blank type or modifier becomes null so the fallback chain below can skip
                    // it.
                    val mtype = maneuver?.optString("type").orEmpty().ifBlank { null }
                    val modifier = maneuver?.optString("modifier").orEmpty().ifBlank { null }
                    val name = s.optString("name").orEmpty()
                    // Only the traffic response is read for a ready-made instruction; the OSRM
                    // branch always builds one.
                    val maneuverText = if (useTraffic) {
                        maneuver?.optString("instruction").orEmpty()
                    } else {
                        ""
                    }
                    val fallbackInstruction = if (useTraffic && maneuverText.isNotBlank()) {
                        maneuverText
                    } else {
                        // The modifier is preferred over the type; underscores become spaces and
                        // each word is capitalised. Example: modifier "slight left" with name
                        // "Main St" gives "Slight Left onto Main St"; type "new_name" alone gives
                        // "New Name"; neither gives "Continue".
                        val baseInstruction = (modifier ?: mtype)?.replace("_", " ")?.split(" ")?.joinToString(" ") { part ->
                            part.replaceFirstChar { ch ->
                                if (ch.isLowerCase()) ch.titlecase(Locale.US) else ch.toString()
                            }
                        } ?: "Continue"
                        if (name.isNotEmpty()) "$baseInstruction onto $name" else baseInstruction
                    }
                    // The location is read as [lon, lat] only when it has exactly two entries;
                    // otherwise both coordinates are 0.0.
                    val manLoc = maneuver?.optJSONArray("location")
                    val manLon = if (manLoc != null && manLoc.length() == 2) manLoc.optDouble(0, 0.0) else 0.0
                    val manLat = if (manLoc != null && manLoc.length() == 2) manLoc.optDouble(1, 0.0) else 0.0
                    val geometryPolyline = s.optString("geometry") ?: ""
                    val geometryPoints = if (geometryPolyline.isNotBlank()) decodePolyline(geometryPolyline) else emptyList()
                    // Start and end come from the step's own polyline and fall back to the
                    // maneuver location, so a step without geometry starts and ends at the same
                    // point.
                    val startLoc = geometryPoints.firstOrNull()
                    val endLoc = geometryPoints.lastOrNull()
                    val resolvedStartLat = startLoc?.latitude ?: manLat
                    val resolvedStartLon = startLoc?.longitude ?: manLon
                    val resolvedEndLat = endLoc?.latitude ?: manLat
                    val resolvedEndLon = endLoc?.longitude ?: manLon
                    steps.add(
                        app.directions.RouteStep(
                            instruction = fallbackInstruction.ifBlank { "Continue" },
                            distanceMeters = s.optDouble("distance", 0.0),
                            durationSeconds = s.optDouble("duration", 0.0),
                            maneuver = mtype,
                            startLatitude = resolvedStartLat,
                            startLongitude = resolvedStartLon,
                            endLatitude = resolvedEndLat,
                            endLongitude = resolvedEndLon
                        )
                    )
                }
            }
        }

        // Totals are truncated, not rounded, so 1234.9 metres is stored as 1234.
        return app.directions.RouteResult(
            points = points,
            distanceMeters = distanceMeters.toInt(),
            durationSeconds = durationSeconds.toInt(),
            congestion = congestion,
            maxSpeedsKph = maxSpeeds,
            typicalSpeedsKph = typicalSpeeds,
            steps = steps
        )
    }

    // Decodes an encoded polyline with 1e5 precision
    private fun decodePolyline(encoded: String): List<LatLng> {
        // Input must hold complete latitude and longitude pairs, since each loop iteration reads
        // one of each.
        if (encoded.isBlank()) return emptyList()
        val poly = mutableListOf<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            var result = 0
            var shift = 0
            var b: Int
            do {
                // Each character carries five bits after subtracting 63; a chunk value of 0x20 or
                // more means another chunk follows, and chunks are assembled least significant
                // first.
                b = encoded[index++].code - 63
                result = result or ((b and 0x1F) shl shift)
                shift += 5
            } while (b >= 0x20)
            // The low bit carries the sign: a raw value of 3 gives (3 shr 1).inv() = -2, while 4
            // gives 2.
            val dLat = if (result and 1 != 0) (result shr 1).inv() else (result shr 1)
            // Values are deltas from the previous point, so the running sums hold absolute
            // coordinates in units of 1e-5 degrees.
            lat += dLat

            result = 0
            shift = 0
            do {
                b = encoded[index++].code - 63
                result = result or ((b and 0x1F) shl shift)
                shift += 5
            } while (b >= 0x20)
            val dLng = if (result and 1 != 0) (result shr 1).inv() else (result shr 1)
            lng += dLng

            // A running latitude of 3850000 becomes 38.5 degrees.
            poly.add(LatLng(lat / 1e5, lng / 1e5))
        }
        return poly
    }

    private fun httpGet(url: URL): String {
        val connection = (url.openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            // Connecting and reading are each limited to eight seconds.
            connectTimeout = 8000
            readTimeout = 8000
        }
        // Non-2xx replies are read from the error stream so the caller can still parse the
        // service's error JSON.
        val stream = if (connection.responseCode in 200..299) connection.inputStream else connection.errorStream
        // The body is read fully and decoded as UTF-8; use closes the stream afterwards.
        return (stream ?: connection.inputStream).use { it.readBytes().toString(Charsets.UTF_8) }
    }
}
