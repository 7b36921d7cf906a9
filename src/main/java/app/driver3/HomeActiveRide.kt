package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.driver2.CallbackDispatcher
import app.driver2.RideRepository
import app.theme.LocalAppColors
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Ride
import android.content.Context
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.RideStatus
import com.seltetix.driver.R
import kotlinx.coroutines.launch
import rating.RatingScreen
import java.util.Date

/**
 * The signed-in driver's current ride on home ([RideRepository.observeRides]), in the plainest form of the lost
 * ride sheet: pickup, drop, fare and status, with the step its status allows, each run by the sheet's own handler:
 * arrived ([RideActionHandler], and for the rides it leaves to the pickup-range arrival [RideLaunchAction] op 0),
 * start ([checkRideEligibility], a TopBox parcel [rideCheckCoroutine]), end ([RideActions] tag 0), call ([RideAction]
 * kind 0), cancel ([CancelRideSheet] → [CancelReasonHandler]); a completed ride asks for the passenger's rating
 * ([RatingScreen] → [NotesSubmitLambda], skip [RideLaunchAction] op 1). The position is [location] unless that is the
 * shell's placeholder origin, then the ride's or the driver's stored one ([driverLocation]).
 * The shown ride's document is followed to alert a passenger's cancellation ([RideCancellationNotifier]); while the
 * payment is asked for the ride is polled as well ([RidePaymentPoller], its copy shown until [ClearStaleRideEffect] drops
 * it); a confirmed payment is announced until acknowledged ([RidePaymentConfirmCoroutine], [CallbackDispatcher] kind 2); at the pickup
 * the local waiting clock ([ArrivalTimeStamper], [showArrivalCountdown]) offers the no-show cancel ([RideChatContent]
 * → [PaymentActions] → [PassengerNoShowLambda]); "navigate" opens the pickup, or the drop once the trip runs, in the
 * navigation app chosen in settings ([DeferredAction] kind 0), else ("system") asks in the map sheet ([MapInfoContent]
 * kind 1). The horn sounds and stamps the ride ([DeferredAction] kind 2 → [PlayDriverHorn] → [stampDriverHorn]); the
 * passenger's horn sounds here ([updatePassengerHorn]); share and emergency report a safety event for the ride, then
 * open the share sheet or dial ([RideStartAction] kinds 1 and 0).
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun HomeActiveRide(userId: String, location: LatLng, driverLocation: Coordinate?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val rides = remember { RideRepository() }
    val current = remember(userId) { rides.observeRides(userId) }.collectAsState(null).value
    val followed = remember(userId) { mutableStateOf<String?>(null) }.apply { current?.let { value = it.id } }
    val notified = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(followed.value) {
        followed.value?.let { id -> rides.rideFlow(id).collect {
            RideCancellationNotifier(it, context, mutableStateOf(null), mutableStateOf(false), mutableStateOf(emptyList()), notified)(this) } }
    }
    // While the payment is asked for, the ride is polled too; the polled copy shows until the followed ride catches up.
    val polled = remember(userId) { mutableStateOf<Ride?>(null) }
    LaunchedEffect(current) { ClearStaleRideEffect(current, polled)(this); RidePaymentPoller(rides, current, polled) }
    val ride = polled.value ?: current ?: return
    val paymentAck = remember(ride.id) { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(ride) { RidePaymentConfirmCoroutine(ride, context, paymentAck, mutableStateOf(null))(this) }
    val arrivedAt = remember(ride.id) { mutableStateOf<Long?>(null) }
    LaunchedEffect(ride.status) { ArrivalTimeStamper(ride, arrivedAt)() }
    val (hornSeen, hornAt) = remember(ride.id) { mutableStateOf(false) to mutableStateOf<Date?>(null) }
    LaunchedEffect(ride.lastPassengerHornAt) { updatePassengerHorn(ride, context, hornSeen, hornAt) }
    val reporting = remember(ride.id) { mutableStateOf(false) }
    val noShow = remember(ride.id) { mutableStateOf(false) }
    val navOpen = remember(ride.id) { mutableStateOf(false) }
    val busy = remember(ride.id, ride.status) { mutableStateOf(false) }
    val outOfRange = remember(ride.id) { mutableStateOf(false) }
    val leftToRange = remember(ride.id) { mutableStateOf(false) }
    val error = remember(ride.id) { mutableStateOf<String?>(null) }
    val cancelOpen = remember(ride.id) { mutableStateOf(false) }
    val reason = remember(ride.id) { mutableStateOf<String?>(null) }
    val gone = remember { mutableStateOf<String?>(null) }
    if (gone.value == ride.id) return
    val shown = location.takeUnless { it.latitude == 0.0 && it.longitude == 0.0 }
    val here = shown?.let { Coordinate(it.latitude, it.longitude) } ?: ride.driver?.currentLocation ?: driverLocation
    val topBox = ride.rideType.rideKind == "topbox"
    if (ride.status == RideStatus.completed) {
        val skip = RideLaunchAction(scope, { _: Any? -> }, ride, { id: Any? -> gone.value = id as String }, context, { _: Any? -> }, { _: Any? -> }, rides)
        // The rating fills its box (its middle scrolls between Skip and Submit): home's scrolling column gives it one screen's height.
        Box(Modifier.height(LocalConfiguration.current.screenHeightDp.dp)) {
            RatingScreen(ride, NotesSubmitLambda(scope, {}, ride, { gone.value = it }, context, {}, {}, rides), { skip() }, Modifier.padding(16.dp))
        }
        return
    }
    val fallback = stringResource(R.string.error_generic)
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.car_ride_label), style = MaterialTheme.typography.titleMedium)
            when (ride.status) {
                RideStatus.driverAssigned -> R.string.car_ride_status_driver_on_way
                RideStatus.driverArrived -> R.string.car_ride_status_driver_here
                RideStatus.inProgress -> R.string.car_ride_status_in_progress
                RideStatus.paymentRequested -> R.string.car_ride_payment_pending
                RideStatus.paymentConfirmed -> R.string.car_ride_payment_confirmed
                else -> null
            }?.let { Text(stringResource(it)) }
            Text(stringResource(R.string.car_ride_pickup_addr) + ": " + ride.pickupLocation.address)
            Text(stringResource(R.string.car_ride_destination_addr) + ": " + ride.dropLocation.address)
            Text(stringResource(R.string.car_ride_fare) + ": " + formatFare(ride.finalFare ?: ride.offeredFare ?: ride.estimatedFare))
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // No line left gives the waiting time or the no-show fee: the no-show is offered from the arrival, with no fee.
            if (ride.status == RideStatus.driverArrived) showArrivalCountdown(arrivedAt.value, 0.0) { noShow.value = true }
            when (ride.status) {
                RideStatus.driverAssigned -> Button({
                    RideActionHandler(ride, scope, shown, busy, rides, outOfRange, leftToRange)()
                    if (leftToRange.value) {
                        leftToRange.value = false
                        RideLaunchAction(ride, here, scope, { it: Any? -> busy.value = it as Boolean }, {}, { it: Any? -> error.value = it as String? },
                            rides, fallback)()
                    }
                }, Modifier.fillMaxWidth(), enabled = !busy.value) { Text(stringResource(R.string.car_ride_action_arrived)) }
                RideStatus.driverArrived -> Button({
                    busy.value = true
                    scope.launch { if (topBox) rideCheckCoroutine(rides, ride, busy) else checkRideEligibility(rides, ride, busy) }
                }, Modifier.fillMaxWidth(), enabled = !busy.value) { Text(stringResource(R.string.car_ride_action_start_trip)) }
                RideStatus.inProgress -> Button({
                    RideActions((here?.latitude ?: 0.0).toString(), (here?.longitude ?: 0.0).toString(), scope, { _: Boolean -> }, rides, ride)()
                }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.car_ride_action_end_trip)) }
                else -> Unit
            }
            if (ride.status in setOf(RideStatus.driverAssigned, RideStatus.driverArrived, RideStatus.inProgress)) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(RideAction(0, ride, context, topBox)) { Text(stringResource(R.string.car_ride_action_call_passenger)) }
                    OutlinedButton({ cancelOpen.value = true }) { Text(stringResource(R.string.action_cancel)) }
                    OutlinedButton({ navigate(context, ride, navOpen) }) { Text(stringResource(R.string.driver_notification_action_navigate)) }
                }
                val at = here ?: ride.pickupLocation.coordinate
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(DeferredAction(scope, context, rides, ride)) { Text(stringResource(R.string.ride_action_horn)) }
                    OutlinedButton({ RideStartAction(scope, context, ride, {}, reporting, AppGlobals.repository, at, "")() }, enabled = !reporting.value) {
                        Text(stringResource(R.string.ride_action_share)) }
                    OutlinedButton({ RideStartAction(scope, context, {}, reporting, AppGlobals.repository, ride, at, "")() }, enabled = !reporting.value) {
                        Text(stringResource(R.string.ride_action_emergency)) }
                }
            }
        }
    }
    if (cancelOpen.value) ModalBottomSheet({ cancelOpen.value = false; reason.value = null }) {
        // No line left says where the penalty and the free cancels come from: none is shown and none charged.
        CancelRideSheet(LocalAppColors.current, null, 0.0, { cancelOpen.value = false }, reason,
            CancelReasonHandler({ cancelOpen.value = it }, scope, rides, ride, 0.0), true).invoke(this, currentComposer, 0)
    }
    if (noShow.value) AlertDialog({ noShow.value = false }, {
        RideChatContent({ it: Any? -> noShow.value = it as Boolean }, scope, rides, ride, 0.0, true, stringResource(R.string.action_confirm))(currentComposer, 0)
    }, text = { Text(stringResource(R.string.rating_low_no_show)) })
    if (paymentAck.value == true) AlertDialog({}, {
        TextButton({ CallbackDispatcher(context, ride, paymentAck, 2)(false) }) { Text(stringResource(android.R.string.ok)) }
    }, text = { Text(stringResource(R.string.car_ride_payment_confirmed)) })
    if (navOpen.value) ModalBottomSheet({ navOpen.value = false }) {
        val place = if (ride.status == RideStatus.inProgress) ride.dropLocation else ride.pickupLocation
        MapInfoContent(MaterialTheme.colorScheme.primary.value.toLong(), place.address, context,
            LatLng(place.coordinate.latitude, place.coordinate.longitude), { navOpen.value = false }, place.address)(this, currentComposer, 0)
    }
}

/**
 * The ride card's navigate: the pickup, or the drop once the trip runs, opens in the navigation app the settings keep
 * (`driver.settings.navigationApp`, SettingsChangeHandler kind 1) through [DeferredAction] kind 0; with none chosen
 * ("system") the map sheet ([navOpen]) lists the apps to ask.
 */
private fun navigate(context: Context, ride: Ride, navOpen: MutableState<Boolean>) {
    val place = if (ride.status == RideStatus.inProgress) ride.dropLocation else ride.pickupLocation
    val app = when (context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE).getString("driver.settings.navigationApp", "system")) {
        "google_maps" -> NavigationApp.GoogleMaps
        "waze" -> NavigationApp.Waze
        else -> null
    }
    if (app == null) navOpen.value = true else DeferredAction(context, app, place, {}, 0)()
}
