package app.driver3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.driver2.ShipmentRepository
import app.ui.common.BackTitleRow
import app.directions.RouteResult
import app.directions.RouteService
import androidx.compose.ui.platform.LocalContext
import com.google.firebase.auth.FirebaseAuth
import app.ui.common.DateScreens
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Shipment
import com.seltetix.driver.R
import kotlinx.coroutines.flow.callbackFlow

/** The logistics screens the graph opens: a shipment's details, the list of pending shipments. */
object ShipmentScreens {
    /** A shipment by its id (followed in the shipments): pickup, drop-off, status, price, how far its pickup is, and its route. */
    @JvmStatic
    @Composable
    fun ShipmentDetailScreen(shipmentId: String, myLocation: LatLng, onBack: () -> Any?) {
        val shipment = remember(shipmentId) { mutableStateOf<Shipment?>(null) }
        // Follows shipments/{id} (DocumentWatchLambda), so a step taken shows at once.
        LaunchedEffect(shipmentId) {
            if (shipmentId.isNotEmpty()) callbackFlow(app.driver2.DocumentWatchLambda(ShipmentRepository(), shipmentId)).collect { shipment.value = (it as Shipment?)?.copy(id = shipmentId) }
        }
        Column(Modifier.fillMaxSize()) {
            BackTitleRow(stringResource(R.string.ride_details_title), onBack)
            val loaded = shipment.value ?: return@Column
            // The content scrolls under the title, so the route map leaves the buttons their room on a phone.
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                DateScreens.LabelValue(stringResource(R.string.pickup), loaded.pickupLocation.address)
                DateScreens.LabelValue(stringResource(R.string.dropoff), loaded.dropLocation.address)
                DateScreens.LabelValue(stringResource(R.string.ride_status), loaded.status.name)
                DateScreens.LabelValue(stringResource(R.string.payment_amount_label), stringResource(R.string.amount_with_currency, "%,.0f".format(loaded.price.total)))
                val distance = FloatArray(1)
                val pickup = loaded.pickupLocation.coordinate
                android.location.Location.distanceBetween(myLocation.latitude, myLocation.longitude, pickup.latitude, pickup.longitude, distance)
                if (!(myLocation.latitude == 0.0 && myLocation.longitude == 0.0)) Text("%.1f km".format(distance[0] / 1000))
                // Its route (DriverLogisticsRoute: from the driver by the pickup to the drop, a preview while the shipment is
                // not the driver's own), on the map; a tap opens the navigation at the route's end (DeferredAction kind 6).
                val context = LocalContext.current
                val route = remember(shipmentId) { mutableStateOf<RouteResult?>(null) }
                val service = remember { RouteService("") }
                val driverAt = myLocation.takeUnless { it.latitude == 0.0 && it.longitude == 0.0 }
                LaunchedEffect(loaded, driverAt) {
                    DriverLogisticsRoute(loaded, loaded.driverId != FirebaseAuth.getInstance().currentUser?.uid, driverAt, route, service)
                }
                route.value?.let { shipmentRoute(loaded, it, driverAt, DeferredAction(it, loaded, driverAt, context)) }
                // The driver's own shipment: its next status step (DeferredAction kind 5) and the cancel with the reason typed
                // (DriverFlowLambda case 1), both behind one in-progress flag, and the navigate.
                if (loaded.driverId == null || loaded.driverId != com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid) return@Column
                val scope = rememberCoroutineScope()
                val busy = remember { mutableStateOf(false) }
                val repository = remember { ShipmentRepository() }
                val cancelling = remember { mutableStateOf(false) }
                val reason = remember { mutableStateOf("") }
                Button(DeferredAction(scope, busy, loaded, repository, 5), Modifier.fillMaxWidth(), !busy.value) { Text(stringResource(R.string.action_continue)) }
                // Navigate: the shipment's target (its pickup, the drop once picked up) in Waze, else Waze's web link (DeferredAction kind 6).
                OutlinedButton(DeferredAction(null, loaded, myLocation, context), Modifier.fillMaxWidth()) { Text(stringResource(R.string.driver_notification_action_navigate)) }
                OutlinedButton({ cancelling.value = true }, Modifier.fillMaxWidth(), !busy.value) { Text(stringResource(R.string.action_cancel)) }
                if (cancelling.value) AlertDialog({ cancelling.value = false }, title = { Text(stringResource(R.string.action_cancel)) },
                    text = { OutlinedTextField(reason.value, { reason.value = it }, label = { Text(stringResource(R.string.cancel_reason_placeholder)) }) },
                    confirmButton = { TextButton({ cancelling.value = false; DriverFlowLambda(reason.value, scope, busy, repository, loaded, 1).invoke() }) {
                        Text(stringResource(R.string.action_confirm)) } })
            }
        }
    }

    /**
     * A shipment's route on the map: from [driverAt] (no marker while unknown) to its pickup and drop-off along
     * the route's points, with the route's length and time beneath; tapping it runs [onClick].
     */
    @JvmStatic
    @Composable
    fun shipmentRoute(shipment: Shipment, route: RouteResult, driverAt: LatLng?, onClick: () -> Unit) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            RouteMap(Modifier.fillMaxWidth().height(220.dp), driverAt, toLatLng(shipment.pickupLocation.coordinate),
                toLatLng(shipment.dropLocation.coordinate), route.points, showRoute = true, interactive = false)
            Text(stringResource(R.string.distance_km_format, route.distanceMeters / 1000.0) + " · " +
                stringResource(R.string.minutes_format, (route.durationSeconds + 59) / 60), Modifier.padding(horizontal = 16.dp))
        }
    }

    /** The pending shipments: each row opens its details through [onOpenShipment] (with its id). */
    @JvmStatic
    @Composable
    fun ShipmentListScreen(shipments: List<Shipment>, onOpenShipment: (String) -> Unit, onBack: () -> Any?) {
        Column(Modifier.fillMaxSize()) {
            BackTitleRow(stringResource(R.string.ride_pill_pending), onBack)
            LazyColumn {
                items(shipments) { shipment ->
                    Column(Modifier.fillMaxWidth().clickable { onOpenShipment(shipment.id) }.padding(16.dp)) {
                        Text(shipment.pickupLocation.address)
                        Text(shipment.dropLocation.address)
                    }
                    HorizontalDivider()
                }
            }
        }
    }

    /** A detail of a shipment: its icon, the label small over the value. */
    @JvmStatic
    @Composable
    fun LabeledText(label: String, value: String, icon: androidx.compose.ui.graphics.vector.ImageVector) {
        androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.Icon(icon, null, tint = androidx.compose.material3.MaterialTheme.colorScheme.primary)
            Column(Modifier.padding(start = 12.dp)) {
                Text(label, style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
                    color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant)
                Text(value, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
            }
        }
    }
}

/** The logistics state the shipment list reads: the driver's own still running and the shipments still waiting for a driver. */
data class ShipmentsUiState(val pendingShipments: List<Shipment> = emptyList())

/** A navigator taking the route's argument: kind 1 opens a shipment's details by its id. */
class RouteArgumentNavigator(private val navController: androidx.navigation.NavHostController, private val kind: Int) : (String) -> Unit {
    override fun invoke(argument: String) {
        navController.navigate("logistics/detail/$argument")
    }
}
