package app.driver3

import android.content.IntentFilter
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.driver2.RideRepository
import app.driver2.ShipmentRepository
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideOffer

/**
 * The online driver's ride offers on home, in the state the lost home screen held for them: the open offers
 * ([RideRepository.observeRideOffers]; in the shipping and crane worlds the shipment offers, [shipmentRideOffers]) less
 * those declined here, one card a page ([RideOfferPagerContent]) with its
 * countdown ([ClockTickerCoroutine]) and the request sound ([DriverSettingsAction]); accept runs [RideOfferHandler], reject
 * [RideOfferHandler2], whose dismissals [OfferStore] keeps ([DismissedOffersLoader], [PruneStaleOffers]). Meanwhile the offer
 * broadcast of a push goes to [RideOfferReceiver], and notifications of offers that leave the list are cancelled
 * ([ClearRideNotifications]).
 */
@Composable
fun HomeRideOffers(userId: String, location: LatLng) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val rides = remember { RideRepository() }
    val shipments = remember { ShipmentRepository() }
    // In the shipping and crane worlds (the session streams them) the offers are shipment offers.
    val world = DriverLogisticsManager.worldState.collectAsState().value.currentWorld
    val listed by remember(userId, world) { world?.let { shipmentRideOffers(shipments, userId, it) } ?: rides.observeRideOffers(userId) }
        .collectAsState(emptyList())
    val loading = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf<RideOffer?>(null) }
    // The dismissals of the last 30 minutes (OfferStore), kept there as they change (DismissedOffersLoader).
    val stored = remember { OfferStore.loadOfferState(context) }
    val hiddenOffers = remember { mutableStateOf(stored.dismissedOfferIds) }
    val hiddenRides = remember { mutableStateOf(stored.dismissedRideIds) }
    val declined = remember { mutableStateOf(stored.declinedOfferVersions) }
    LaunchedEffect(hiddenOffers.value, hiddenRides.value, declined.value) { DismissedOffersLoader(context, hiddenOffers, hiddenRides, declined)(this) }
    // A declined offer shows again once its wave, fare, urgency or ride type changes.
    LaunchedEffect(listed) { PruneStaleOffers(listed, declined, hiddenRides, hiddenOffers).prune() }
    val clock = remember { mutableStateOf<Long?>(System.currentTimeMillis()) }
    val notified = remember { mutableSetOf<String>() }
    LaunchedEffect(Unit) { ClockTickerCoroutine(clock)() }
    DisposableEffect(userId) {
        val receiver = RideOfferReceiver(scope, rides, context, userId, userId, selected)
        ContextCompat.registerReceiver(context, receiver, IntentFilter("com.seltetix.driver.action.RIDE_OFFER"), ContextCompat.RECEIVER_NOT_EXPORTED)
        onDispose { context.unregisterReceiver(receiver) }
    }
    val offers = listed.filter { it.id !in hiddenOffers.value }
    LaunchedEffect(offers) { ClearRideNotifications(offers, notified, context).invoke() }
    // While offers show, the shared request sound loops (DriverSettingsAction kind 0 hands back its release).
    if (offers.isNotEmpty()) DisposableEffect(Unit) { DriverSettingsAction(context, 0).invoke(null) as DisposableEffectResult }
    val pager = rememberPagerState { offers.size }
    @Suppress("UNCHECKED_CAST")
    val content = RideOfferPagerContent(offers, location, pager,
        RideOfferHandler(userId, loading.value, scope, { loading.value = it }, { selected.value = it }, shipments, context, rides),
        RideOfferHandler2(false, { hiddenOffers.value = it }, hiddenOffers.value, { hiddenRides.value = it }, hiddenRides.value,
            { declined.value = it }, declined.value, scope, context, shipments, rides),
        clock as MutableState<Long>)
    HorizontalPager(pager) { page -> content.invoke(this, page, currentComposer, 0) }
}
