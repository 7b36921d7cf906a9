@file:JvmName("DriverMapKt")
@file:JvmMultifileClass

package app.driver3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideOffer

/**
 * A ride's map: the driver, the pickup and drop-off pins with their titles, and the route line,
 * drawn by [DriverMapComposable]. [followDriver] is the navigation view (gestures locked, denser
 * route); [cameraTarget] is the point the camera frames. The route takes [routePolyline] when
 * [showCustomPolyline] is set, else the straight line through pickup, [stops] and drop-off.
 * [zoom] is the bottom padding kept free of the camera's framing, in pixels, as [applyZoom] takes
 * it. That [showTraffic] and [activeMarkers] are the hotspot layer and its hotspots, and that
 * [onCameraMove] hears whether the map's state is drawn, are read from the types alone (guesses).
 */
@Composable
fun RouteMap(
    modifier: Modifier,
    pickupLocation: LatLng?,
    dropLocation: LatLng?,
    driverLocation: LatLng?,
    pickupTitle: String?,
    dropTitle: String?,
    stops: List<LatLng>,
    routePolyline: List<LatLng>,
    showCustomPolyline: Boolean,
    cameraMode: CameraMode,
    cameraTarget: LatLng?,
    followDriver: Boolean,
    showTraffic: Boolean,
    activeMarkers: List<DriverMapHotspot>,
    zoom: Int,
    onCameraMove: ((Boolean) -> Unit)? = null,
) {
    val route = if (showCustomPolyline) routePolyline else listOfNotNull(pickupLocation) + stops + listOfNotNull(dropLocation)
    DriverMapComposable(
        modifier = modifier,
        driverLocation = driverLocation,
        pickupLocation = pickupLocation,
        dropoffLocation = dropLocation,
        pickupLabel = pickupTitle,
        dropoffLabel = dropTitle,
        routePoints = route,
        isNavigating = followDriver,
        cameraMode = cameraMode,
        focusTarget = cameraTarget,
        showHotspots = showTraffic,
        hotspots = activeMarkers,
        bottomPaddingPx = zoom,
        onMapStateApplied = onCameraMove,
    )
}

/**
 * The waiting offers as a list of offer cards with a live countdown; the card at [selectedIndex]
 * carries the new-offer badge. Accept and reject act on the card's offer; tapping a card opens its
 * details.
 */
@Composable
fun RideOfferList(
    offers: List<RideOffer>,
    location: LatLng?,
    selectedIndex: Int,
    onAccept: (RideOffer) -> Unit,
    onReject: (RideOffer) -> Unit,
    onDetails: (RideOffer) -> Unit,
) {
    val now = produceState(System.currentTimeMillis(), offers) {
        while (true) {
            value = System.currentTimeMillis()
            kotlinx.coroutines.delay(1_000L)
        }
    }
    LazyColumn(contentPadding = PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        itemsIndexed(offers, key = { _, offer -> offer.id }) { index, offer ->
            androidx.compose.foundation.layout.Box(Modifier.clickable { onDetails(offer) }) {
                RideOfferCard(offer, now.value, location, index == selectedIndex, { onAccept(offer) }, { onReject(offer) })
            }
        }
    }
}
