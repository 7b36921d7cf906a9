/*
 * Drives an Android for Cars navigation screen from the shared flows in RideTracker. Every
 * emission first pushes fresh values into the NavOverlayRenderer through updateRenderer, then
 * calls refreshSignature, which asks the host for a new template only when a short text key of the
 * shown values changes. onGetTemplate then picks one of three layouts: an incoming offer with
 * accept and reject buttons, an active ride with a status button plus turn and arrival estimates,
 * or an idle strip with a hotspots toggle. onGetTemplate and updateRenderer each work out the
 * offer-or-ride choice on their own, so both must change together.
 */
package app.ride

import app.address.AddressFormatter
import app.driver3.VisibilityState
import app.navigation2.ManeuverKind
import app.navigation2.ManeuverUtils
import app.navigation2.NavManeuver
import app.sorting.OfferComparator

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.DateTimeWithZone
import androidx.car.app.model.Distance
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.RoutingInfo
import androidx.car.app.navigation.model.Step
import androidx.car.app.navigation.model.TravelEstimate
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus

import java.text.NumberFormat
import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.seltetix.driver.R

/**
 * Only writes properties on the renderer it is given; drawing the map overlay is left to the
 * renderer.
 */
class RideNavigationScreen(
    carContext: CarContext, private val renderer: NavOverlayRenderer
) : Screen(carContext) {

    /**
     * Last key built by refreshSignature. It is null until the first emission, so the first key
     * always differs and always invalidates.
     */
    private var lastStateKey: String? = null

    init {
        // Each collector runs in lifecycleScope, so it stops when the screen's lifecycle is
        // destroyed. updateRenderer runs before refreshSignature in every handler, so the overlay
        // gets fresh values even when the template key is unchanged and no rebuild happens.
        RideTracker.activeState.onEach { updateRenderer(); refreshSignature() }.launchIn(lifecycleScope)
        RideTracker.hotspotsEnabledState.onEach { updateRenderer(); refreshSignature() }.launchIn(lifecycleScope)
        RideTracker.hotspotsConfigState.onEach { updateRenderer(); refreshSignature() }.launchIn(lifecycleScope)
        RideTracker.driverState.onEach { updateRenderer(); refreshSignature() }.launchIn(lifecycleScope)
        RideTracker.locationState.onEach { updateRenderer(); refreshSignature() }.launchIn(lifecycleScope)
        RideTracker.routeResultState.onEach { updateRenderer(); refreshSignature() }.launchIn(lifecycleScope)
        RideTracker.rideState.onEach { updateRenderer(); refreshSignature() }.launchIn(lifecycleScope)
        RideTracker.offersState.onEach { updateRenderer(); refreshSignature() }.launchIn(lifecycleScope)

        // Fills the renderer once at construction instead of waiting for a flow to emit.
        updateRenderer()
    }

    /**
     * Invalidates only when text or the layers button's tint shown in the template changes. Location
     * ticks that leave the formatted distance and the rounded minutes unchanged do not rebuild the
     * template.
     */
    private fun refreshSignature() {
        // The next turn is looked up here only to build the key; onGetTemplate looks it up again
        // when the host asks for the template.
        val turn = getNextTurn()
        val isOnline = RideTracker.activeState.value
        // getActiveRide is called once for the id and once for the status. A missing ride gives
        // empty strings, so an ending ride changes the key.
        val rideId = getActiveRide()?.id ?: ""
        val rideStatus = getActiveRide()?.status?.name ?: ""
        val topOffer = RideTracker.offersState.value.firstOrNull()
        val offerId = topOffer?.id ?: ""
        val maneuverText = turn?.instruction ?: ""
        val distText = turn?.let { ManeuverUtils.formatDistance(it.distanceToManeuverMeters) } ?: ""
        // Minutes round half up, so 89 s gives 1.48, which becomes 1, and 90 s gives 1.5, which
        // becomes 2. A missing turn gives -1 so it differs from a real 0, which covers anything
        // under 30 s.
        val remMin = turn?.let { (it.remainingDurationSeconds / 60.0).roundToInt() } ?: -1

        // Eight values joined with "|", where missing values become "" or -1. Raw coordinates are
        // left out on purpose, so location ticks only rebuild the template when one of these
        // values moves.
        val newKey = listOf(isOnline, RideTracker.hotspotsEnabledState.value, rideId, rideStatus, offerId, maneuverText, distText, remMin).joinToString("|")
        if (newKey != lastStateKey) {
            lastStateKey = newKey
            // Screen.invalidate makes the host call onGetTemplate again. Skipping it when the key
            // is equal avoids rebuilding the template on every location update.
            invalidate()
        }
    }

    /**
     * Treats a completed or cancelled ride the same as no ride, so every caller falls back to the
     * offer or idle layout once a ride ends.
     */
    private fun getActiveRide(): Ride? {
        val ride = RideTracker.rideState.value
        if (ride == null) return null
        if (ride.status == RideStatus.completed || ride.status == RideStatus.cancelled) return null
        return ride
    }

    // أقل من 950 م تُعرض بالأمتار مقرّبة لأقرب 10، وإلا بالكيلومترات
    private fun formatDistance(meters: Double): Distance {
        // For example, 947 m gives 94.7, which rounds to 95 and shows as 950 in meters (unit 1).
        // 946 m also shows as 950 m rather than 0.95 km. 1234 m gives 1.234 in kilometers (unit
        // 2).
        return if (meters < 950.0) {
            val rounded = (meters / 10.0).roundToInt() * 10
            // Small negative inputs such as -7 would round to -10; the clamp turns them into 0.
            Distance.create(rounded.coerceAtLeast(0).toDouble(), 1)
        } else {
            Distance.create(meters / 1000.0, 2)
        }
    }

    /**
     * Returns null unless there is an active ride, a route result and at least one maneuver. The
     * location may be null, and its latitude and longitude then go to findNextManeuver as nulls.
     */
    private fun getNextTurn(): NavManeuver? {
        getActiveRide() ?: return null
        val route = RideTracker.routeResultState.value ?: return null
        val maneuvers = route.maneuvers
        if (maneuvers.isEmpty()) return null
        val location = RideTracker.locationState.value
        return ManeuverUtils.findNextManeuver(maneuvers, location?.latitude, location?.longitude)
    }

    override fun onGetTemplate(): Template {
        val builder = NavigationTemplate.Builder()

        // لون خلفية القالب للوضعين الفاتح والداكن
        val backgroundColor = CarColor.createCustom(0xFFEEF1F4.toInt(), 0xFF171E2B.toInt())
        // createCustom takes a light-mode color and a dark-mode color, so the host picks the right
        // one for its theme.
        builder.setBackgroundColor(backgroundColor)

        val ride = getActiveRide()
        // An offer is shown only when there is no active ride, and only the first entry of
        // offersState is used.
        val offer = if (ride == null) {
            RideTracker.offersState.value.firstOrNull()
        } else {
            null
        }

        when {
            // Four actions in this order: accept as the primary green button, reject, voice
            // visibility and online toggle.
            offer != null -> {
                // عند وصول عرض رحلة جديد للسائق
                val panelBuilder = ActionStrip.Builder()

                val acceptRow = Action.Builder()
                acceptRow.setTitle(carContext.getString(R.string.car_hours_accept))
                acceptRow.setBackgroundColor(CarColor.GREEN)
                acceptRow.setFlags(Action.FLAG_PRIMARY)
                // The click handler passes the offer's id captured when this template was built,
                // not a value read at click time.
                acceptRow.setOnClickListener { RideTracker.acceptOffer(offer?.id ?: "") }
                panelBuilder.addAction(acceptRow.build())

                val rejectRow = Action.Builder()
                rejectRow.setTitle(carContext.getString(R.string.car_hours_reject))
                rejectRow.setOnClickListener { RideTracker.rejectOffer(offer?.id ?: "") }
                panelBuilder.addAction(rejectRow.build())

                panelBuilder.addAction(createVoiceAction())
                panelBuilder.addAction(createMainAction())

                val strip = panelBuilder.build()
                builder.setActionStrip(strip)
            }

            // With an active ride the strip holds the status button (when the status has one), the
            // yellow action, a call button and the online toggle, so at most four actions.
            ride != null -> {
                // شاشة الإبحار خلال الرحلة النشطة
                val panelBuilder = ActionStrip.Builder()

                // driverArrived and any other status fall to else, which gives no primary button
                // and a strip of three actions.
                val rideAction = when (ride.status) {
                    RideStatus.driverAssigned -> {
                        val arrivedRow = Action.Builder()
                        arrivedRow.setTitle(carContext.getString(R.string.car_arrived_at_pickup))
                        arrivedRow.setBackgroundColor(CarColor.GREEN)
                        arrivedRow.setFlags(Action.FLAG_PRIMARY)
                        // All three status buttons call the same wheelActionPressed with the ride
                        // id; only their titles differ.
                        arrivedRow.setOnClickListener { RideTracker.wheelActionPressed(ride?.id ?: "") }
                        arrivedRow.build()
                    }

                    RideStatus.inProgress -> {
                        val completeRow = Action.Builder()
                        completeRow.setTitle(carContext.getString(R.string.car_complete_ride))
                        completeRow.setBackgroundColor(CarColor.GREEN)
                        completeRow.setFlags(Action.FLAG_PRIMARY)
                        completeRow.setOnClickListener { RideTracker.wheelActionPressed(ride?.id ?: "") }
                        completeRow.build()
                    }

                    RideStatus.paymentRequested, RideStatus.paymentConfirmed -> {
                        val finishRow = Action.Builder()
                        finishRow.setTitle(carContext.getString(R.string.car_finish_ride))
                        finishRow.setBackgroundColor(CarColor.GREEN)
                        finishRow.setFlags(Action.FLAG_PRIMARY)
                        finishRow.setOnClickListener { RideTracker.wheelActionPressed(ride?.id ?: "") }
                        finishRow.build()
                    }

                    else -> null
                }

                if (rideAction != null) {
                    panelBuilder.addAction(rideAction)
                }

                panelBuilder.addAction(createYellowAction())

                val callRow = Action.Builder()
                callRow.setIcon(
                    createIcon(
                        R.drawable.ic_call, CarColor.GREEN
                    )
                )
                callRow.setOnClickListener { RideTracker.callClientAction() }
                panelBuilder.addAction(callRow.build())

                panelBuilder.addAction(createMainAction())

                val strip = panelBuilder.build()
                builder.setActionStrip(strip)

                val nextTurn = getNextTurn()
                // Without a next turn the template keeps the action strip but shows no routing
                // info and no travel estimate.
                if (nextTurn != null) {
                    val laneBuilder = RoutingInfo.Builder()

                    // رموز أنواع Maneuver في مكتبة Android for Cars
                    val maneuverKindCode = when (nextTurn.kind) {
                        ManeuverKind.ARRIVE -> 39
                        ManeuverKind.LEFT -> 7
                        ManeuverKind.RIGHT -> 8
                        ManeuverKind.ROUNDABOUT -> 45
                        ManeuverKind.STRAIGHT -> 36
                        ManeuverKind.MERGE -> 29
                        ManeuverKind.UTURN -> 11
                        ManeuverKind.SLIGHT_LEFT -> 5
                        ManeuverKind.SLIGHT_RIGHT -> 6
                    }

                    val maneuver = Maneuver.Builder(maneuverKindCode).build()
                    val currentStep = Step.Builder(nextTurn.instruction).setManeuver(maneuver).build()

                    // The step distance uses the same meter and kilometer rule as the
                    // remaining-distance estimate below.
                    val distStr = formatDistance(nextTurn.distanceToManeuverMeters)

                    laneBuilder.setCurrentStep(currentStep, distStr)
                    val routingInfo = laneBuilder.build()
                    builder.setNavigationInfo(routingInfo)
                    // The arrival time is now plus the remaining duration. For example, 300 s adds
                    // 300,000 ms to the current clock, shown in the device's default time zone.
                    val estBuilder = TravelEstimate.Builder(
                        formatDistance(nextTurn.remainingDistanceMeters),
                        DateTimeWithZone.create(
                            System.currentTimeMillis() + (1000 * nextTurn.remainingDurationSeconds).toLong(),
                            TimeZone.getDefault()
                        )
                    )
                    // toLong drops any fractional seconds, so the remaining time may be up to a
                    // second lower than the arrival time implies.
                    val longVal: Long = nextTurn.remainingDurationSeconds.toLong()
                    estBuilder.setRemainingTimeSeconds(longVal)
                    val destinationTravelEstimate = estBuilder.build()
                    builder.setDestinationTravelEstimate(destinationTravelEstimate)
                }
            }

            else -> {
                // الشاشة الرئيسية عندما لا توجد رحلة نشطة ولا عرض
                val panelBuilder = ActionStrip.Builder()

                // الأزرار الوظيفية
                panelBuilder.addAction(createMainAction())
                panelBuilder.addAction(createVoiceAction())
                panelBuilder.addAction(createYellowAction())

                // زر إظهار مناطق الطلب على الخريطة
                val mapRow = Action.Builder()
                // The tint comes from hotspotsEnabledState, which is also in the refreshSignature
                // key, so toggling hotspots rebuilds this button with its new color.
                val hotspotsVisible = RideTracker.hotspotsEnabledState.value
                val mapColor = if (hotspotsVisible) {
                    CarColor.createCustom(0xFFF58A1F.toInt(), 0xFFF58A1F.toInt()) // برتقالي عند ظهور المناطق
                } else {
                    CarColor.createCustom(0xFF9AA1AD.toInt(), 0xFF5A6478.toInt()) // رمادي عند اختفائها
                }
                val mapIcon = createIcon(R.drawable.ic_layers, mapColor)
                mapRow.setIcon(mapIcon)
                // The toggle only calls RideTracker; the new tint shows up after the state flow
                // emits and refreshSignature invalidates.
                mapRow.setOnClickListener { RideTracker.toggleHotspotsAction() }
                panelBuilder.addAction(mapRow.build())

                val strip = panelBuilder.build()
                builder.setActionStrip(strip)
            }
        }

        return builder.build()
    }

    /**
     * Shared by the ride and idle layouts. It is tinted yellow and wired to
     * RideTracker.emergencyAction.
     */
    private fun createYellowAction(): Action {
        val rowBuilder = Action.Builder()
        val icon = createIcon(R.drawable.ic_flash, CarColor.YELLOW)
        rowBuilder.setIcon(icon)
        rowBuilder.setOnClickListener { RideTracker.emergencyAction() }
        return rowBuilder.build()
    }

    /**
     * Reads activeState when the template is built, so the tint updates only when onGetTemplate
     * runs again; activeState is part of the key, which makes that happen.
     */
    private fun createMainAction(): Action {
        val rowBuilder = Action.Builder()
        val isOnline = RideTracker.activeState.value
        val color = if (isOnline) {
            CarColor.GREEN
        } else {
            CarColor.createCustom(0xFF9AA1AD.toInt(), 0xFF5A6478.toInt())
        }
        val mainIcon = createIcon(R.drawable.ic_car, color)
        rowBuilder.setIcon(mainIcon)
        rowBuilder.setOnClickListener { RideTracker.toggleOnlineAction() }
        return rowBuilder.build()
    }

    /**
     * The icon and the tint both follow VisibilityState.isVisible(), read separately, at the time
     * the template is built.
     */
    private fun createVoiceAction(): Action {
        val rowBuilder = Action.Builder()
        val iconRes = if (VisibilityState.isVisible()) R.drawable.ic_mic else R.drawable.ic_mic_off
        val color = if (VisibilityState.isVisible()) {
            CarColor.GREEN
        } else {
            CarColor.createCustom(0xFF9AA1AD.toInt(), 0xFF5A6478.toInt())
        }
        val altIcon = createIcon(iconRes, color)
        rowBuilder.setIcon(altIcon)
        rowBuilder.setOnClickListener { RideTracker.toggleVisibilityAction() }
        return rowBuilder.build()
    }

    /**
     * Copies every overlay field from current state. It overwrites all fields on each call, so the
     * renderer never keeps values from a previous ride or offer.
     */
    private fun updateRenderer() {
        val ride = getActiveRide()
        renderer.isActive = RideTracker.activeState.value
        renderer.isVisible = VisibilityState.isVisible()
        renderer.showHotspots = RideTracker.hotspotsEnabledState.value

        // مناطق الطلب في مدينة السائق، وإلا القريبة من موقعه (ضمن 40)، وإلا جميعها
        val hotspotsConfig = RideTracker.hotspotsConfig.value
        val driver = RideTracker.currentDriver.value
        // Hotspots are picked in order: valid ones in the driver's city, then valid ones within
        // 40.0 by RideTracker.distanceKm of the driver's location, then all valid ones. Each list
        // is sorted with OfferComparator using a different argument.
        val cityHotspots = hotspotsConfig.hotspotsForCity(driver?.currentCity).filter { it.hasValidCoordinate }
        renderer.hotspots = if (cityHotspots.isNotEmpty()) {
            cityHotspots.sortedWith(OfferComparator(20))
        } else {
            val validHotspots = hotspotsConfig.allHotspots.filter { it.hasValidCoordinate }
            val driverLocation = driver?.currentLocation
            // Without a driver location the nearby step is skipped, so the choice goes straight to
            // all valid hotspots.
            val nearbyHotspots = if (driverLocation != null) {
                validHotspots.filter {
                    RideTracker.distanceKm(
                        driverLocation.latitude,
                        driverLocation.longitude,
                        it.lat,
                        it.lng
                    ) <= 40.0
                }
            } else {
                emptyList()
            }
            if (nearbyHotspots.isNotEmpty()) {
                nearbyHotspots.sortedWith(OfferComparator(21))
            } else {
                validHotspots.sortedWith(OfferComparator(22))
            }
        }

        renderer.fallbackCoordinate = RideTracker.driverState.value?.currentLocation
        renderer.currentLocation = RideTracker.locationState.value
        renderer.isRouting = ride != null
        // Route points and the routing flag are set only during an active ride, so a leftover
        // route result is never drawn on the idle map.
        renderer.routePoints = if (ride != null) {
            RideTracker.routeResultState.value?.points ?: emptyList()
        } else {
            emptyList()
        }
        renderer.destination = if (ride != null) {
            // Before pickup, both while assigned and after arrival, the marker is the pickup
            // point; from then on it is the drop-off point.
            val endPoint = if (ride.status == RideStatus.driverAssigned || ride.status == RideStatus.driverArrived) {
                ride.pickupLocation
            } else {
                ride.dropLocation
            }
            LatLng(endPoint.coordinate.latitude, endPoint.coordinate.longitude)
        } else {
            null
        }
        // Same offer rule as onGetTemplate: the first offer, and only when there is no active
        // ride.
        val offer = if (ride == null) {
            RideTracker.offersState.value.firstOrNull()
        } else {
            null
        }
        renderer.tripInfo = if (offer != null) {
            // The rating is formatted to one decimal with the default locale, so 4.86 becomes 4.9.
            // The fare uses US grouping after truncation, so 12345.6 becomes "12,345". The window
            // is the gap from creation to expiry with a 5,000 ms floor, so a 3,000 ms gap becomes
            // 5,000.
            OfferCard(
                passengerName = offer.passengerRating?.let { "راكب ★ ${String.format("%.1f", it.toDouble())}" }
                    ?: carContext.getString(R.string.car_passenger_fallback),
                fareText = NumberFormat.getIntegerInstance(Locale.US).format(offer.displayFare.toLong()),
                pickupLabel = AddressFormatter.format(
                    carContext,
                    offer.pickupLocation,
                    offer.intercityFromCity
                ),
                dropLabel = AddressFormatter.format(
                    carContext,
                    offer.dropLocation,
                    offer.intercityToCity
                ),
                expiresAtMs = offer.expiresAt.time,
                windowMs = (offer.expiresAt.time - offer.createdAt.time).coerceAtLeast(5_000L)
            )
        } else {
            null
        }
        // رمز مرحلة الرحلة المعروض على الخريطة، 0 عند عدم وجود رحلة
        renderer.navState = when (ride?.status) {
            // Maps the ride status to a stage number for the renderer. No ride, and any status not
            // listed, gives 0.
            null -> 0
            RideStatus.driverAssigned -> 1
            RideStatus.driverArrived -> 2
            RideStatus.inProgress -> 3
            RideStatus.paymentRequested, RideStatus.paymentConfirmed -> 4
            else -> 0
        }
        // First and last names are trimmed, and null or blank parts are dropped before joining
        // with a space. With only a first name the result is just that name, and with neither it
        // is "".
        val passengerName = listOf(ride?.passenger?.firstName?.trim(), ride?.passenger?.lastName?.trim())
            .filter { !it.isNullOrBlank() }
            .joinToString(" ")
        renderer.streetName = passengerName
        renderer.destinationName = if (ride != null) {
            // The fare falls back from final to offered to estimated. toLong truncates it before
            // US grouping, so 980.9 becomes "980".
            val cost = ride.finalFare ?: ride.offeredFare ?: ride.estimatedFare
            NumberFormat.getIntegerInstance(Locale.US).format(cost.toLong())
        } else {
            ""
        }
        val nextTurn = getNextTurn()
        // Rounded minutes are clamped to at least 1, so 20 s shows 1 rather than 0. A missing turn
        // gives -1.
        renderer.etaMinutes = if (nextTurn != null) {
            (nextTurn.remainingDurationSeconds / 60.0).roundToInt().coerceAtLeast(1)
        } else {
            -1
        }
        // Remaining meters become kilometers, for example 2,500 m becomes 2.5. A missing turn
        // gives -1.0.
        renderer.distanceKm = if (nextTurn != null) {
            nextTurn.remainingDistanceMeters / 1000.0
        } else {
            -1.0
        }
        // Uses the same next-turn lookup as the template, so the overlay text and the routing step
        // show the same instruction.
        renderer.nextStepText = nextTurn?.instruction ?: ""
    }

    /**
     * Builds a CarIcon from a drawable resource with the given tint applied, so one drawable can
     * appear in different colors.
     */
    private fun createIcon(iconId: Int, color: CarColor): CarIcon {
        val iconCompat = IconCompat.createWithResource(carContext, iconId)
        return CarIcon.Builder(iconCompat).setTint(color).build()
    }
}
