package app.driver3

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.driver2.DriverRegistrationRepository
import app.driver2.DriverRepository
import app.driver2.LocationFix
import app.driver2.RideRepository
import app.ride.RideTrackerRoute
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.Ride
import com.seltetix.core.models.User

/**
 * The shell's own location updates while it shows, online with the permission: each fix of [DriverLocationCallback2]
 * keeps the map position and the speed, and syncs the driver and the current ride ([DriverAvailabilitySync], with the
 * [user] and their [worlds]). The safety settings follow `app_config/safety` ([StartupCoroutine]); each speed goes to
 * the speed check ([SpeedAlertTask]: the overspeed notification, and on a trip the speeding record) with the limit the
 * ride's route gives there ([UpdateSharedSpeedLimit]), and going over the limit sounds once ([SpeedLimitAlertLambda]).
 */
@Composable
fun DriverLocationUpdates(uid: String?, permitted: MutableState<Boolean>, online: MutableState<Boolean>, user: MutableState<User?>,
                          worlds: List<DriverWorld>) {
    val context: Context = LocalContext.current
    val scope = rememberCoroutineScope()
    val rides = remember { RideRepository() }
    val ride = remember { mutableStateOf<Ride?>(null) }
    LaunchedEffect(uid) { if (uid != null) rides.observeRides(uid).collect { ride.value = it } }
    val speed = remember { mutableStateOf<Float?>(null) }
    val position = remember { mutableStateOf<LatLng?>(null) }
    val worldsState = remember { mutableStateOf(worlds) }.apply { value = worlds }
    val callback = remember(uid) {
        DriverLocationCallback2(context, scope, position, speed, mutableStateOf(uid), mutableStateOf(false),
            mutableStateOf<LocationFix?>(null), ride, DriverRegistrationRepository(), DriverRepository(), rides, worldsState, online,
            mutableStateOf(false), user, mutableStateOf<String?>(null), mutableStateOf(emptySet<String>()), mutableStateOf(false), mutableStateOf(false))
    }
    // As LazyListContent2 kind 2 (left out of the build: its list kinds need lost classes) runs it, here while online: an
    // offline fix would store the driver's whole profile, and no flag left tells a start of going online from offline.
    val enabled = permitted.value && online.value
    DisposableEffect(callback, enabled) {
        val client = LocationServices.getFusedLocationProviderClient(context.applicationContext)
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L).setMinUpdateIntervalMillis(3000L).build()
        if (enabled) runCatching { client.requestLocationUpdates(request, callback, Looper.getMainLooper()) }
        onDispose { client.removeLocationUpdates(callback) }
    }
    LaunchedEffect(Unit) { StartupCoroutine()(this) }
    // The ride's route from each fix (the ride tracker's, RideTrackerRoute) gives the speed-limit reader
    // (UpdateSharedSpeedLimit) the limit along it, which the speed check takes before the configured one.
    LaunchedEffect(ride.value, position.value) { position.value?.let { RideTrackerRoute.follow(ride.value, it) } }
    LaunchedEffect(speed.value) {
        UpdateSharedSpeedLimit(position.value, ride.value, RideTrackerRoute.route)
        speed.value?.let { SpeedAlertTask(context, mutableStateOf(it), ride, mutableStateOf(SafetySettingsHolder.state.value)).run() }
    }
    val monitor = SharedRideState.sharedFlow.collectAsState().value as DriverSpeedMonitorState
    val (started, over) = remember { mutableStateOf(false) to mutableStateOf(false) }
    LaunchedEffect(monitor.isSpeeding) {
        SpeedLimitAlertLambda(monitor.isSpeeding, SafetySettingsHolder.state.value.isSpeedLimitEnabled, context, started, over)(this)
    }
}
