package app.ride

import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.DemandHotspot

/**
 * The map overlay of the car navigation screen, as [RideNavigationScreen] pushes it. Drawing it on the car's
 * map surface is a renderer's work that cannot be had here, so this class only holds the fields last pushed.
 */
class NavOverlayRenderer {
    var isActive: Boolean = false
    var isVisible: Boolean = true
    var showHotspots: Boolean = false
    var hotspots: List<DemandHotspot> = emptyList()
    var fallbackCoordinate: Coordinate? = null
    var currentLocation: LatLng? = null
    var isRouting: Boolean = false
    var routePoints: List<LatLng> = emptyList()
    var destination: LatLng? = null
    internal var tripInfo: OfferCard? = null
    /** 0 no ride, 1 to pickup, 2 at pickup, 3 on the trip, 4 payment. */
    var navState: Int = 0
    var streetName: String = ""
    var destinationName: String = ""
    /** -1 while there is no next turn, as [distanceKm] is -1.0. */
    var etaMinutes: Int = -1
    var distanceKm: Double = -1.0
    var nextStepText: String = ""
}
