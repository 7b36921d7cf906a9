package app.route

/** The route's congestion levels from least to most, as the directions service names them. */
private val congestionOrder = listOf("unknown", "low", "moderate", "heavy", "severe")

/**
 * The congestion of the thinned route's piece between kept points [from] and [to]: the worst level
 * of the original segments `from until to` (segment i runs from point i to point i + 1). Levels
 * the service does not name count as unknown; an empty range gives "unknown".
 */
fun mergeSegments(from: Int, to: Int, segments: List<String>): String =
    (from until minOf(to, segments.size)).map { segments[it] }
        .maxByOrNull { congestionOrder.indexOf(it).coerceAtLeast(0) } ?: "unknown"
