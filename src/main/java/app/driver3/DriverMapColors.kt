package app.driver3

/**
 * The driver map's colours (ARGB), taken from the marker palette: pins green for pickup and red
 * for drop-off; the route blue on the way to the pickup and accent blue on the way to the drop-off.
 */
object DriverMapColors {
    val pickup: Int get() = MapMarkerFactory.greenColor
    val dropoff: Int get() = MapMarkerFactory.redColor
    val routeToPickup: Int get() = MapMarkerFactory.blueColor
    val routeToDropoff: Int get() = MapMarkerFactory.accentColor
}
