/*
 * Keeps a foreground service running that streams high-accuracy location fixes to
 * DriverLocationCallback and shows an ongoing ride-status notification. onStartCommand either
 * tears everything down on the stop action or, on the first start, promotes the service to the
 * foreground, launches ActiveRideSubscriber and DriverStatusSubscriber on serviceScope, and
 * registers for location updates. Later start commands only rebuild the notification from
 * currentRide. The internal fields are shared state that the callback and subscriber classes can
 * reach, and stopTracking resets all of them so the next start runs the full setup again.
 */
package com.seltetix.driver

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus

import app.driver2.DriverRepository
import app.driver2.GpsFix as PendingUpdate
import app.driver2.RideRepository

import app.driver.service.ActiveRideSubscriber
import app.driver.service.DriverLocationCallback
import app.driver.service.DriverPushHelper
import app.driver.service.DriverStatusSubscriber

import java.text.NumberFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DriverLocationService : Service() {
    /**
     * Runs on the IO dispatcher with no parent job; the two subscriber jobs launched on it are
     * cancelled one by one in stopTracking rather than through the scope.
     */
    internal val serviceScope = CoroutineScope(Dispatchers.IO)
    /**
     * Created lazily on first use, which happens when onStartCommand registers updates or when
     * stopTracking removes them.
     */
    private val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(this) }
    internal val notificationHelper = DriverRepository()
    internal val rideRepository = RideRepository()
    /**
     * Ride shown in the notification and checked by isRideActive; it is read here but not assigned
     * anywhere in this class.
     */
    internal var currentRide: Ride? = null
    /**
     * Asks for high-accuracy fixes about every 5000 ms, but accepts them as often as every 3000 ms
     * when they arrive sooner.
     */
    private val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L)
        .setMinUpdateIntervalMillis(3000L)
        .build()

    private val locationCallback = DriverLocationCallback(this)

    /**
     * Volatile so that a write from one thread, such as a coroutine on serviceScope, is visible to
     * a reader on another, such as the callback delivered on the main looper.
     */
    @Volatile
    internal var isDriverUpdating = false
    @Volatile
    internal var isPassengerUpdating = false
    
    /**
     * The last fix, its time and a queued update are cleared by stopTracking, so a new tracking
     * session starts without stale data.
     */
    internal var lastCoordinate: Coordinate? = null
    internal var lastUpdateTime: Long = 0L
    internal var pendingUpdate: PendingUpdate? = null

    private var driverJob: Job? = null
    private var passengerJob: Job? = null
    /**
     * Guards the one-time setup in onStartCommand, so repeated start commands do not register
     * location updates or launch subscriber jobs twice.
     */
    private var isForeground = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        stopTracking()
        super.onDestroy()
    }

    /**
     * Chooses by action: stop, start (a null intent, as delivered on a sticky restart, counts as
     * start), and any other action, which is ignored while still asking to be restarted.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "com.seltetix.driver.action.STOP_LOCATION" -> {
                // Stops updates and jobs before stopSelf; returning START_NOT_STICKY keeps the
                // system from recreating the service after this explicit stop.
                stopTracking()
                stopSelf()
                return START_NOT_STICKY
            }
            "com.seltetix.driver.action.START_LOCATION", null -> Unit
            else -> return START_STICKY
        }

        // Tracking needs at least one of fine or coarse location; the service stops itself only
        // when both are denied.
        if (
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            stopSelf()
            return START_STICKY
        }

        // On repeat starts the service is already in the foreground, so only the notification is
        // refreshed with the current ride.
        if (isForeground) {
            updateNotification(currentRide)
        } else {
            isForeground = true
            // ID 1201 is reused by updateNotification, so later updates replace this same
            // notification instead of posting another.
            startForeground(1201, buildNotification(currentRide))
            
            val driverId = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid
            if (driverId != null) {
                // Cancelling any earlier job first means at most one subscriber of each kind runs.
                driverJob?.cancel()
                driverJob = serviceScope.launch { ActiveRideSubscriber(this@DriverLocationService, driverId).invoke() }
            }
            
            val userId = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid
            if (userId != null) {
                passengerJob?.cancel()
                passengerJob = serviceScope.launch { DriverStatusSubscriber(this@DriverLocationService, userId).invoke() }
            } else {
                // With no signed-in user no status subscriber is started and the driver flag is
                // cleared.
                isDriverUpdating = false
            }

            try {
                // Updates are delivered on the main looper to locationCallback; if permission is
                // missing at call time, the SecurityException undoes the foreground flag and stops
                // the service.
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            } catch (_: SecurityException) {
                isForeground = false
                stopSelf()
            }
        }

        return START_STICKY
    }

    /**
     * Undoes everything onStartCommand set up and clears the shared tracking state; it runs from
     * onDestroy and from the stop action.
     */
    internal fun stopTracking() {
        isForeground = false
        fusedLocationClient.removeLocationUpdates(locationCallback)
        driverJob?.cancel()
        driverJob = null
        passengerJob?.cancel()
        passengerJob = null
        isDriverUpdating = false
        isPassengerUpdating = false
        lastCoordinate = null
        lastUpdateTime = 0L
        pendingUpdate = null
    }

    /**
     * Builds the whole notification from the ride: title from status, content and big text from
     * getRideAddress and ride details, a progress bar, and actions when the ride has an id. A null
     * ride yields the online status, the no-active-ride text and zero progress.
     */
    internal fun buildNotification(ride: Ride?): android.app.Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            "seltetix_driver_location",
            getString(R.string.driver_location_channel_name),
            NotificationManager.IMPORTANCE_LOW
        )
        // Creating a channel that already exists only updates its name, so calling this on every
        // rebuild keeps a single channel.
        manager.createNotificationChannel(channel)

        val statusText = when (ride?.status) {
            RideStatus.driverAssigned -> getString(R.string.driver_notification_status_driver_assigned)
            RideStatus.driverArrived -> getString(R.string.driver_notification_status_driver_arrived)
            RideStatus.inProgress -> getString(R.string.driver_notification_status_in_progress)
            RideStatus.paymentRequested -> getString(R.string.driver_notification_status_payment_requested)
            RideStatus.paymentConfirmed -> getString(R.string.driver_notification_status_payment_confirmed)
            RideStatus.completed -> getString(R.string.driver_notification_status_completed)
            RideStatus.cancelled -> getString(R.string.driver_notification_status_cancelled)
            else -> getString(R.string.driver_notification_status_online)
        }

        val addressText = getRideAddress(ride)

        val detailedInfo = if (ride == null) {
            getString(R.string.driver_notification_no_active_ride)
        } else {
            // Locale.US grouping gives fixed digits and commas, e.g. a fare of 12500 formats as
            // 12,500.
            val numberFormat = NumberFormat.getIntegerInstance(Locale.US)
            
            // The final fare wins once it is set; otherwise the estimate is shown.
            val fareVal = ride.finalFare ?: ride.estimatedFare
            val fareText = numberFormat.format(fareVal)
            // Distance is shown to one decimal followed by a unit suffix, e.g. 3.46 becomes 3.5; a
            // null distance adds no line.
            val distanceText = ride.distance?.let { String.format(Locale.US, "%.1f كم", it.toDouble()) }
            // Duration is divided by 60 and truncated, with a minimum of one: 150 gives 2, while
            // 30 gives 0 and is raised to 1.
            val durationText = ride.estimatedDuration?.let { "${((it.toDouble() / 60.0).toInt().takeIf { m -> m >= 1 } ?: 1)} دقيقة" }
            
            val infoLines = buildList {
                add(getRideAddress(ride))
                distanceText?.let { add(it) }
                durationText?.let { add(it) }
                val currentFare = ride.finalFare ?: ride.estimatedFare
                // A zero or negative fare adds no fare line.
                if (currentFare > 0) {
                    add("$fareText د.ع")
                }
            }
            infoLines.joinToString("\n")
        }

        // Progress climbs with the ride stage: 18, 36, 64, 88, then 100 for confirmed payment or
        // completion; cancelled rides and no ride show 0.
        val progress = when (ride?.status) {
            RideStatus.driverAssigned -> 18
            RideStatus.driverArrived -> 36
            RideStatus.inProgress -> 64
            RideStatus.paymentRequested -> 88
            RideStatus.paymentConfirmed, RideStatus.completed -> 100
            else -> 0
        }

        // Only-alert-once keeps each updateNotification rebuild from alerting again, and the
        // immediate behavior shows the foreground notification without delay.
        val builder = NotificationCompat.Builder(this, "seltetix_driver_location")
            .setSmallIcon(R.drawable.ic_notification_driver_app_tray)
            .setColor(ContextCompat.getColor(this, R.color.ic_notification_accent))
            .setLargeIcon(android.graphics.BitmapFactory.decodeResource(resources, R.drawable.ic_notification_taxi))
            .setContentTitle(statusText)
            .setContentText(addressText)
            .setSubText(
                when (ride?.status) {
                    // The sub text says whether the driver is heading to pickup or the trip is
                    // under way; any other status falls back to the channel name.
                    RideStatus.driverAssigned, RideStatus.driverArrived -> getString(R.string.driver_notification_subtext_to_pickup)
                    RideStatus.inProgress, RideStatus.paymentRequested,
                    RideStatus.paymentConfirmed, RideStatus.completed -> getString(R.string.driver_notification_subtext_in_progress)
                    else -> getString(R.string.driver_location_channel_name)
                }
            )
            .setStyle(NotificationCompat.BigTextStyle().bigText(detailedInfo))
            .setProgress(100, progress, false)
            .setOngoing(true)
            .setContentIntent(DriverPushHelper.buildOpenRouteIntent(this, "main", 1201))
            .setOnlyAlertOnce(true)
            .setCategory(NotificationCompat.CATEGORY_NAVIGATION)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)

        ride?.let {
            // Actions are attached only for a ride with a non-blank id.
            if (it.id.isNotBlank()) {
                // At most three actions are attached to the notification
                val actions = buildList {
                    // 1. NAVIGATION ACTION
                    val navTitle = getString(R.string.driver_notification_action_navigate)
                    val navIntentToUse = DriverPushHelper.buildOpenRouteIntent(this@DriverLocationService, "main", 1202)
                    add(NotificationCompat.Action(0, navTitle, navIntentToUse))

                    // 2. CHAT ACTION
                    if (it.id.isNotBlank()) {
                        val chatTitle = getString(R.string.driver_notification_action_chat)
                        // The route is built from the ride id, e.g. chat/abc for id abc.
                        val chatRoute = "chat/${it.id}"
                        val chatIntentToUse = DriverPushHelper.buildOpenRouteIntent(this@DriverLocationService, chatRoute, 1203)
                        add(NotificationCompat.Action(0, chatTitle, chatIntentToUse))
                    }

                    // 3. CALL ACTION
                    val passenger = it.passenger
                    val phoneNumber = passenger?.phoneNumber?.trim().orEmpty()
                    if (phoneNumber.isNotBlank()) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the
                        // new-task flag is needed to start an activity from a service context.
                        val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        val callTitle = getString(R.string.driver_notification_action_call)
                        // Request codes 1204 and 1205 differ, so under FLAG_UPDATE_CURRENT the
                        // call and map PendingIntents stay separate instead of one replacing the
                        // other's intent.
                        val pendingCall = PendingIntent.getActivity(
                            this@DriverLocationService,
                            1204,
                            callIntent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        add(NotificationCompat.Action(0, callTitle, pendingCall))
                    } else {
                        // Fallback map action when there is no phone number
                        val mapAddress = getRideAddress(it)
                        if (mapAddress.isNotBlank()) {
                            // A geo URI at 0,0 with a query asks a map app to search for the
                            // encoded address text.
                            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(mapAddress)}")).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            val mapTitle = getString(R.string.driver_notification_action_open_maps)
                            val pendingMap = PendingIntent.getActivity(
                                this@DriverLocationService,
                                1205,
                                mapIntent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                            add(NotificationCompat.Action(0, mapTitle, pendingMap))
                        }
                    }
                }.take(3)

                actions.forEach { action ->
                    if (action != null) {
                        builder.addAction(action)
                    }
                }
            }
        }

        return builder.build()
    }

    /**
     * Before pickup the pickup address is shown, and from the start of the trip the drop-off
     * address; cancelled or other statuses use pickup, and a blank address becomes the
     * unknown-address text.
     */
    private fun getRideAddress(ride: Ride?): String {
        if (ride == null) return getString(R.string.driver_notification_no_active_ride)
        val addrText = when (ride.status) {
            RideStatus.driverAssigned, RideStatus.driverArrived -> ride.pickupLocation.address
            RideStatus.inProgress, RideStatus.paymentRequested,
            RideStatus.paymentConfirmed, RideStatus.completed -> ride.dropLocation.address
            else -> ride.pickupLocation.address
        }
        return addrText.ifBlank { getString(R.string.driver_notification_unknown_address) }
    }

    private fun updateNotification(ride: Ride?) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting under 1201 replaces the foreground notification rather than adding a second one.
        manager.notify(1201, buildNotification(ride))
    }

    companion object {
        /**
         * Completed and cancelled are left out, so a finished ride is not counted as active.
         */
        internal val ACTIVE_RIDE_STATUSES = setOf(
            RideStatus.driverAssigned,
            RideStatus.driverArrived,
            RideStatus.inProgress,
            RideStatus.paymentRequested,
            RideStatus.paymentConfirmed
        )

        /**
         * A ride counts as active only when it is present, has a non-blank id and has one of the
         * statuses above.
         */
        fun isRideActive(service: DriverLocationService): Boolean {
            val ride = service.currentRide
            return ride != null && ride.id.isNotBlank() && ride.status in ACTIVE_RIDE_STATUSES
        }
    }
}
