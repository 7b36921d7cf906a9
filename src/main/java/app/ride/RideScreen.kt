/*
 * Draws the car-screen pane for the driver's current ride, reading CarSessionState.ride each time
 * the template is built. With no ride it shows a single waiting row. Otherwise it adds rows for
 * status, passenger name, the pickup or drop location and the fare, then at most one status-driven
 * action and a call action. Button taps go to RideActionListener, ScreenActionListener or
 * ClickAction with integer codes, and launchTask runs suspend work on the IO dispatcher through
 * ActionRunner. Callers redraw the screen with invalidate or onRideCompleted.
 */
package app.ride

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Pane
import androidx.car.app.model.PaneTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.location.formatLocation
import com.seltetix.core.models.RideStatus
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.seltetix.driver.R

/**
 * Compared against rideType.rideKind in three places to tell topbox rides apart.
 */
private const val RIDE_KIND_TOPBOX = "topbox"

class RideScreen(carContext: CarContext) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        // Read fresh on every build, so an invalidate shows whatever ride is current at that
        // moment.
        val ride = CarSessionState.ride.value

        if (ride == null) {
            val emptyPane = Pane.Builder()
                .addRow(
                    Row.Builder()
                        .setTitle(carContext.getString(R.string.car_ride_waiting))
                        .build()
                )
                .build()
            return PaneTemplate.Builder(emptyPane)
                .setTitle(carContext.getString(R.string.car_app_name))
                .setHeaderAction(Action.APP_ICON)
                .build()
        }

        // Detect topbox ride
        val isTopBox = ride.rideType.rideKind == RIDE_KIND_TOPBOX

        // Row 1: Status (localized, with box labels for topbox pickup and delivery)
        val statusText = when {
            // For topbox rides, the assigned and in-progress statuses use hard-coded labels
            // instead of string resources. Every other status, and every status of other ride
            // kinds, falls through to the resource lookup below.
            isTopBox && ride.status == RideStatus.driverAssigned -> "📦 استلام الصندوق"
            isTopBox && ride.status == RideStatus.inProgress     -> "📦 تسليم الصندوق"
            else -> carContext.getString(
                when (ride.status) {
                    RideStatus.driverAssigned    -> R.string.car_ride_status_driver_on_way
                    RideStatus.inProgress        -> R.string.car_ride_status_in_progress
                    RideStatus.driverArrived     -> R.string.car_ride_status_driver_here
                    RideStatus.paymentRequested  -> R.string.car_ride_payment_pending
                    RideStatus.paymentConfirmed  -> R.string.car_ride_payment_confirmed
                    else                         -> R.string.car_ride_status_searching
                }
            )
        }

        val rowBuilder = Row.Builder()
            .setTitle(carContext.getString(R.string.car_ride_label))
            .addText(statusText)
            .setImage(
                CarIcon.Builder(
                    IconCompat.createWithResource(carContext, R.drawable.ic_car_ride)
                )
                    .setTint(CarColor.GREEN)
                    .build(),
                Row.IMAGE_TYPE_SMALL
            )

        val paneBuilder = Pane.Builder().addRow(rowBuilder.build())

        // Row 2: Passenger name
        val fullName = listOfNotNull(
            ride.passenger?.firstName?.trim(),
            ride.passenger?.lastName?.trim()
        ).filter { it.isNotBlank() }.joinToString(" ").takeIf { it.isNotBlank() }

        if (fullName != null) {
            paneBuilder.addRow(
                Row.Builder()
                    .setTitle(carContext.getString(R.string.car_ride_passenger))
                    .addText(fullName)
                    .build()
            )
        }

        // Row 3: Route — pickup or destination depending on trip phase
        val targetLocation = if (ride.status == RideStatus.inProgress) {
            ride.dropLocation
        } else {
            ride.pickupLocation
        }
        val targetCity = if (ride.status == RideStatus.inProgress) {
            ride.intercityToCity
        } else {
            ride.intercityFromCity
        }
        val targetLabel = if (ride.status == RideStatus.inProgress) {
            R.string.car_ride_destination_addr
        } else {
            R.string.car_ride_pickup_addr
        }
        val locationText = formatLocation(carContext, targetLocation, targetCity)

        paneBuilder.addRow(
            Row.Builder()
                .setTitle(carContext.getString(targetLabel))
                .addText(locationText)
                .build()
        )

        // Row 4: Fare
        val fare = ride.finalFare ?: ride.offeredFare ?: ride.estimatedFare
        paneBuilder.addRow(
            Row.Builder()
                .setTitle(carContext.getString(R.string.car_ride_fare))
                .addText(NumberFormat.getIntegerInstance(Locale.US).format(fare.toLong()))
                .build()
        )

        // Primary action based on current status
        val actionRow: Action? = when (ride.status) {
            // Each RideActionListener gets this screen, the ride captured at build time and a
            // code: 0 with the arrived title, 1 with start trip, 2 with end trip and 3 with
            // payment settled.
            RideStatus.driverAssigned -> Action.Builder()
                .setTitle(carContext.getString(R.string.car_ride_action_arrived))
                .setBackgroundColor(CarColor.GREEN)
                .setOnClickListener(RideActionListener(this, ride, 0))
                .build()

            RideStatus.driverArrived -> {
                // In driverArrived, the start action appears only for topbox rides whose trip has
                // canStart true. A null trip or any other ride kind gets a wait action routed to
                // ScreenActionListener with code 2.
                val canStart = ride.rideType.rideKind == RIDE_KIND_TOPBOX &&
                        ride.trip?.canStart == true
                if (canStart) {
                    Action.Builder()
                        .setTitle(carContext.getString(R.string.car_ride_action_start_trip))
                        .setBackgroundColor(CarColor.GREEN)
                        .setOnClickListener(RideActionListener(this, ride, 1))
                        .build()
                } else {
                    Action.Builder()
                        .setTitle(carContext.getString(R.string.car_ride_action_wait))
                        .setOnClickListener(ScreenActionListener(this, 2))
                        .build()
                }
            }

            RideStatus.inProgress -> Action.Builder()
                .setTitle(carContext.getString(R.string.car_ride_action_end_trip))
                .setBackgroundColor(CarColor.GREEN)
                .setOnClickListener(RideActionListener(this, ride, 2))
                .build()

            RideStatus.paymentRequested, RideStatus.paymentConfirmed ->
                Action.Builder()
                    .setTitle(carContext.getString(R.string.car_ride_action_payment_settled))
                    .setBackgroundColor(CarColor.GREEN)
                    .setOnClickListener(RideActionListener(this, ride, 3))
                    .build()

            else -> null
        }
        // Statuses without a branch add no primary action, so only the call action can remain.
        actionRow?.let { paneBuilder.addAction(it) }

        // Passenger direct call.
        // For topbox rides being delivered or paid, the box recipient's phone is preferred
        // when set, falling back to the passenger's phone.
        val isTopBoxDelivery = ride.rideType.rideKind == RIDE_KIND_TOPBOX &&
                (ride.status == RideStatus.inProgress ||
                 ride.status == RideStatus.paymentRequested ||
                 ride.status == RideStatus.paymentConfirmed)

        // For a topbox delivery, a blank recipient phone counts as missing and the passenger phone
        // is used, so recipient " " with passenger "0555" gives "0555".
        val phone = if (isTopBoxDelivery) {
            ride.topBoxRecipientPhone?.let { if (it.isBlank()) null else it }
                ?: ride.passenger?.phoneNumber
        } else {
            ride.passenger?.phoneNumber
        }
        // Keeps only digits and '+', so "+1 (555) 010-2000" becomes "+15550102000". A null phone
        // yields an empty string, and no call action is added.
        val cleanPhone = buildString {
            phone?.forEach { c -> if (c.isDigit() || c == '+') append(c) }
        }

        if (cleanPhone.isNotBlank()) {
            paneBuilder.addAction(
                Action.Builder()
                    .setTitle(carContext.getString(R.string.car_ride_action_call_passenger))
                    .setOnClickListener(ClickAction(0, cleanPhone, this))
                    .build()
            )
        }

        return PaneTemplate.Builder(paneBuilder.build())
            .setTitle(carContext.getString(R.string.car_app_name))
            .setHeaderAction(Action.APP_ICON)
            .build()
    }

    /** The ride is over: the pane redraws from the current ride. */
    fun onRideCompleted() = invalidate()

    /** Runs [action] in a new coroutine on the IO dispatcher. */
    fun launchTask(action: suspend () -> Unit) {
        // The scope is new for each call and not tied to the screen's lifecycle, so closing the
        // screen does not cancel the task. ActionRunner receives both the action and this screen.
        CoroutineScope(Dispatchers.IO).launch(block = ActionRunner(action, this))
    }
}
