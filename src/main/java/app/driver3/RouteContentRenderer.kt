/*
 * Draws the body of one navigation destination chosen by kind, with payload carrying that
 * destination's data. Kinds 0 to 3 are shipment detail, shipment list, ride detail and payment
 * completion, each with callbacks remembered per nav controller. Any other kind opens the
 * registration flow at a start route derived from the saved draft. The Function4 override lets the
 * class serve as a destination's content lambda: it unpacks the scope and back stack entry and
 * runs the composable invoke through composeBody.
 */
package app.driver3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.driver.ui.RegistrationScreens
import app.screens.PaymentScreens
import app.ui.common.AppUiUtils as RideScreens
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

class RouteContentRenderer(
    private val kind: Int,
    private val navController: NavHostController,
    private val payload: Any?
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /** The nav graph's forms (AppNavGraph): the registration resume (its draft's state), and the card checkout. */
    constructor(navController: NavHostController, registrationState: MutableState<*>) : this(4, navController, registrationState)
    /**
     * The scope becomes the payload, which matches kind 3, whose branch casts payload to
     * CoroutineScope.
     */
    constructor(scope: CoroutineScope, navController: NavHostController, kind: Int) : this(kind, navController, scope)

    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // A missing shipmentId argument falls back to an empty string.
                val shipmentId = entry.arguments?.getString("shipmentId") ?: ""
                // Keyed on navController, so the callback is rebuilt only when the controller
                // changes.
                val onBack = remember(navController) { RouteNavigator(navController, 13) }
                ShipmentScreens.ShipmentDetailScreen(
                    shipmentId = shipmentId,
                    myLocation = payload as LatLng,
                    onBack = onBack
                )
            }
            1 -> {
                val onBack = remember(navController) { RouteNavigator(navController, 14) }
                val onOpenShipment = remember(navController) { RouteArgumentNavigator(navController, 1) }
                ShipmentScreens.ShipmentListScreen(
                    shipments = (payload as ShipmentsUiState).pendingShipments,
                    onOpenShipment = onOpenShipment,
                    onBack = onBack
                )
            }
            2 -> {
                val onBack = remember(navController) { RouteNavigator(navController, 17) }
                RideScreens.RideDetailScreen(
                    ride = payload as Ride,
                    onBack = onBack
                )
            }
            3 -> {
                val bundle = entry.arguments
                // amount arrives as a string argument. A missing or unparsable value yields 0.0:
                // "12.5" gives 12.5, while "abc" gives 0.0.
                val amount = bundle?.getString("amount")?.toDoubleOrNull() ?: 0.0
                val orderId = bundle?.getString("orderId") ?: ""
                val scope = payload as CoroutineScope
                // Rebuilt whenever scope, amount or controller changes, so the finish handler
                // always sees the current amount.
                val finishProvider = remember(scope, amount, navController) {
                    PaymentResultHandler(scope, amount, navController, 1)
                }
                val onActionClick = remember(navController) { SupportNavigationAction(navController, 6) }
                PaymentScreens.PaymentCompleteScreen(
                    amount = amount,
                    orderId = orderId,
                    onFinishProvider = finishProvider,
                    onActionClick = onActionClick
                )
            }
            else -> {
                // Reads the current draft out of the registration state; null means there is no
                // saved draft.
                val draft = (payload as MutableState<*>).value as DriverRegistrationData?
                val startDestination = remember(draft) {
                    // No draft starts at whatsappSignUp. A draft whose service type needs no
                    // vehicle, or whose lastStepIndex is below 4, goes to profile/documents at
                    // step 3 or later and to whatsappSignUp otherwise. Only a vehicle-requiring
                    // draft at step 4 or later reaches profile/vehicle. So a no-vehicle draft at
                    // step 5 or a vehicle draft at step 3 gets documents, and a vehicle draft at
                    // step 2 gets whatsappSignUp.
                    if (draft == null) {
                        "whatsappSignUp"
                    } else if (!draft.serviceType.requiresVehicle || draft.lastStepIndex < 4) {
                        if (draft.lastStepIndex >= 3) "profile/documents" else "whatsappSignUp"
                    } else {
                        "profile/vehicle"
                    }
                }
                RegistrationScreens.SearchTextSection(
                    navController = navController,
                    startDestination = startDestination
                )
            }
        }
    }

    /** The destination's Function4 (scope, entry, composer, changed): hands on to the composable invoke above. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = composeBody(p3) { invoke(p1 as AnimatedContentScope, p2 as NavBackStackEntry) }
}
