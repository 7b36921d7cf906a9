/*
 * Runs one of several small UI actions chosen by `kind` when it is invoked with no arguments. The
 * four untyped constructor slots (`context`, `first`, `second`, `third`) mean different things in
 * each branch, and `invoke` casts them to the types that branch expects. The two secondary
 * constructors fix the slot order for kinds 2 and 6. Other kinds must be built with the primary
 * constructor, filling the slots in the order the matching branch reads them.
 */
package app.driver3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.driver2.RideRepository
import app.driver2.ShipmentRepository
import app.directions.RouteResult
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.Location
import com.seltetix.core.models.Ride
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.ShipmentStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Action whose captured values are interpreted according to [kind]. */
internal class DeferredAction(
    private val context: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Unit {
    /**
     * Kind 2: the Context goes in the `context` slot, the scope in `first`, the repository in
     * `second` and the ride in `third`, matching the casts in branch 2.
     */
    constructor(scope: CoroutineScope, context: Context, rideRepository: RideRepository, ride: Ride) :
        this(context, scope, rideRepository, ride, 2)

    /**
     * Kind 6: the Context goes in `context`, the route in `first`, the shipment in `second` and
     * the fallback position in `third`.
     */
    constructor(route: RouteResult?, shipment: Shipment, fallback: LatLng?, context: Context) :
        this(context, route, shipment, fallback, 6)

    override fun invoke() {
        // Slot types are checked only here, so a slot holding the wrong type throws
        // ClassCastException when the action runs, not when it is built.
        when (kind) {
            0 -> {
                // Opens the location in the chosen navigation app, if one can handle it.
                val app = first as NavigationApp
                val intent = Intent("android.intent.action.VIEW", app.buildUri(second as Location))
                val packageName = app.packageName
                // With no package name the intent stays implicit, so any app that handles the URI
                // may open it.
                if (packageName != null) {
                    intent.setPackage(packageName)
                }
                val context = context as Context
                // Checking resolveActivity first avoids ActivityNotFoundException. When nothing
                // can handle the intent, nothing starts, but the callback in `third` still runs.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
                (third as () -> Unit).invoke()
            }

            1 -> {
                // The `context` slot holds a four-string callback, which gets the country's iso
                // code, its dial code, and then the current values of the two text states.
                val country = first as CountryDialCode
                (context as (String, String, String, String) -> Unit).invoke(
                    country.iso,
                    country.dialCode,
                    (second as MutableState<String>).value,
                    (third as MutableState<String>).value,
                )
            }

            // The horn request is launched in the given scope, so invoke returns without waiting
            // for it.
            2 -> {
                (first as CoroutineScope).launch(
                    block =
                        PlayDriverHorn(
                            context as Context,
                            second as RideRepository,
                            third as Ride,
                        ),
                )
            }

            // The flag in `third` is always cleared first. The selected world is reported only
            // when it is a different instance (checked with `!==`, not equals).
            3 -> {
                (third as MutableState<Boolean>).value = false
                val current = first as DriverWorld
                val selected = context as DriverWorld
                if (selected !== current) {
                    (second as (DriverWorld) -> Unit).invoke(selected)
                }
            }

            // Does nothing while the flag in `second` is already true or the string in `context`
            // is null. Otherwise it launches the status load with the flag, the string and the
            // state in `third`.
            4 -> {
                val visible = second as MutableState<Boolean>
                if (!visible.value) {
                    val location = context as String?
                    if (location != null) {
                        (first as CoroutineScope).launch(
                            block =
                                loadStatusLambda(
                                    visible,
                                    location,
                                    third as MutableState<String?>,
                                ),
                        )
                    }
                }
            }

            // As in kind 4, a true flag blocks a new launch. Otherwise the shipment status
            // coroutine starts in the scope held in `context`.
            5 -> {
                val visible = first as MutableState<Boolean>
                if (!visible.value) {
                    (context as CoroutineScope).launch(
                        block =
                            ShipmentStatusCoroutine(
                                second as Shipment,
                                visible,
                                third as ShipmentRepository,
                            ),
                    )
                }
            }

            6 -> {
                val context = context as Context
                // Route end, else the shipment's current target, else the given fallback position.
                val route = (first as RouteResult?)?.points?.lastOrNull()
                    ?: run {
                        // Reached only when there is no route or its point list is empty.
                        val shipment = second as Shipment
                        // A pickedUp shipment targets its drop coordinate, and any other status
                        // targets its pickup coordinate. The fallback in `third` is used only if
                        // that conversion yields null.
                        val target = if (shipment.status == ShipmentStatus.pickedUp) {
                            toLatLng(shipment.dropLocation.coordinate)
                        } else {
                            toLatLng(shipment.pickupLocation.coordinate)
                        }
                        target ?: third as LatLng?
                    }
                // With no point from any of the three sources, nothing is opened.
                if (route != null) {
                    val latitude = route.latitude
                    val longitude = route.longitude

                    val wazeUri = android.net.Uri.parse("waze://?ll=$latitude,$longitude&navigate=yes")
                    val wazeIntent =
                        Intent(
                            "android.intent.action.VIEW",
                            wazeUri,
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // runCatching treats any exception from startActivity as a failure, not only
                    // ActivityNotFoundException.
                    val wazeStart = runCatching { context.startActivity(wazeIntent) }
                    // Waze app not available: fall back to the web link.
                    if (wazeStart.isFailure) {
                        val wazeFallback =
                            android.net.Uri.parse("https://waze.com/ul?ll=$latitude,$longitude&navigate=yes")
                        val fallbackIntent =
                            Intent(
                                "android.intent.action.VIEW",
                                wazeFallback,
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // If the web link cannot be opened either, the action ends with no effect.
                        try {
                            context.startActivity(fallbackIntent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }

            else -> {
                // Builds the option list from the selected set in `first`, plus the free text in
                // `second` when it is not blank.
                val options = buildList {
                    addAll((first as MutableState<Set<String>>).value)
                    val other = (second as MutableState<String>).value
                    if (!other.isBlank()) {
                        add(other)
                    }
                }
                // The options are joined with ". ", so {"A","B"} with "C" gives "A. B. C". An
                // all-blank result becomes "".
                val tripFilters = options.joinToString(". ")
                    .takeUnless { it.isBlank() }
                    .orEmpty()
                // The value in `third` must be a Number. toInt truncates, so 3.7 gives 3.
                val tripTotal = ((third as MutableState<*>).value as Number).toInt()
                (context as (Int, String) -> Unit).invoke(
                    tripTotal,
                    tripFilters,
                )
            }
        }
    }
}
