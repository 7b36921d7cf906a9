package app.driver.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.LocalContext
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import android.Manifest
import android.content.pm.PackageManager
import app.driver2.DriverRegistrationRepository
import app.driver3.AppServices
import app.ui.DriverPanels
import app.driver3.DriverMainShellState
import app.driver3.DriverLocationUpdates
import app.driver3.LocationServiceToggle
import app.driver3.LoginFlowAction
import app.driver3.RideActionsContent2
import app.driver3.UserSyncCoroutine
import app.driver3.WorldOptionsMenuContent
import app.driver3.WorldSelectHandler
import androidx.compose.material3.DropdownMenu
import com.seltetix.core.models.DriverWorld
import app.driver3.DriverLocationCallback
import com.seltetix.core.models.DriverStatus
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.driver2.DriverRepository
import app.driver2.loadDriverData
import kotlinx.coroutines.flow.callbackFlow
import app.driver2.UserRepository
import app.driver3.AppNavGraphBuilder
import app.driver3.NavigationActionHandler
import app.driver2.CallbackDispatcher
import app.driver3.currentShellState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Route
import androidx.compose.material.icons.filled.Settings
import app.driver3.ShipmentsUiState
import app.driver3.DriverLogisticsManager
import com.seltetix.core.models.Shipment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Driver
import com.seltetix.core.models.User
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.driver3.StatItem
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Ride
import com.seltetix.driver.R
import java.util.Locale

/** Comparisons and small sets for the driver screens, and their side menu, error card and summary rows. */
object DriverUiHelpers2 {
    /** Orders two values with null first, as sorting the lists by date or number needs. */
    @JvmStatic
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

    @JvmStatic
    fun <T> asSet(items: Array<out T>): Set<T> = items.toSet()

    @JvmStatic
    fun <T> singletonSet(item: T): Set<T> = setOf(item)

    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    /** Records a safety event for the ride (see [app.driver3.reportSafetyEvent]). */
    suspend fun reportSafetyEvent(service: app.driver2.RideSelectionState, ride: Ride, location: Coordinate, isEmergency: Boolean, note: String) =
        app.driver3.reportSafetyEvent(service, ride, location, isEmergency, note)

    /** The welcome at the top of the home screen: the logo and the greeting. */
    @JvmStatic
    @Composable
    fun DriverHomeScreen() {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.mipmap.app_logo), null, Modifier.size(40.dp).clip(CircleShape))
            Text(stringResource(R.string.home_screen_welcome), Modifier.padding(start = 12.dp), fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge)
        }
    }

    /**
     * The main screen: the shell's own graph (AppNavGraphBuilder), from home, over the signed-in user and driver, above its bar;
     * routes outside it go to [onNavigate], a ride's chat to [onOpenChat]; its sign-out (the profile's, the map home's side
     * menu's) leaves for the phone entry. The root's [onAction] (NavigationAction kind 10, which opens "main", already
     * shown) has no use left here. The position is the map's origin until the shell has the driver's.
     */
    @JvmStatic
    @Composable
    fun DriverMainScreen(onAction: () -> Any?, onNavigate: (Any?) -> Unit, onOpenChat: (Any?) -> Unit) {
        val signedIn = FirebaseAuth.getInstance().currentUser?.uid
        val uid = signedIn.orEmpty()
        val userState = remember(uid) { mutableStateOf<User?>(null) }
        LaunchedEffect(uid) { UserRepository().observeUser(uid).collect { userState.value = it } }
        val user = userState.value
        // The signed-in driver's document as the session follows it (loadDriverData).
        val driver = remember(uid) { callbackFlow { loadDriverData(DriverRepository()) } }.collectAsState(null).value as Driver?
        val shell = rememberNavController()
        // The logistics history lists the driver's own running shipments and the open ones the session streams in the
        // shipping and crane worlds (a state list, so the graph built once follows them).
        val pending = remember { mutableStateListOf<Shipment>() }
        LaunchedEffect(Unit) { DriverLogisticsManager.worldState.collect { pending.clear(); pending += (it.driverShipments + it.pendingShipments).filterIsInstance<Shipment>() } }
        val shipments = remember { ShipmentsUiState(pending) }
        // The graph's sign-out (the profile's confirm): CallbackDispatcher kind 6 signs the session out and opens the phone entry
        // ("login") in the root graph, whose controller the root's main route hands in with its navigate handler.
        val context = LocalContext.current
        val root = (onNavigate as NavigationActionHandler).navController
        val driverId = remember(uid) { mutableStateOf(signedIn) }
        val signOut = remember(root) { CallbackDispatcher(context, root, driverId, 6) }
        val shellState = currentShellState()
        val graph = remember(user, driver) {
            AppNavGraphBuilder(shellState, { signOut("main") }, { onNavigate(it) }, LatLng(0.0, 0.0), 15f, user ?: User(), driver ?: Driver(), uid,
                emptySet(), { onOpenChat(it) }, { shell.navigate("profile") }, { onNavigate(it) }, shell, shipments, Ride())
        }
        // The bar (RideActionsContent2): its go-online gate reads the driver's availability from drivers/{uid}, asks for
        // location (DriverLocationCallback keeps a grant); online with permission, the location service runs.
        val scope = rememberCoroutineScope()
        val worlds by AppServices.worldState.collectAsState()
        val repositories = remember { DriverRepository() to DriverRegistrationRepository() }
        val online = remember { mutableStateOf(false) }
        LaunchedEffect(driver?.status) { online.value = driver?.status == DriverStatus.available }
        val permitted = remember { mutableStateOf(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) }
        val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            DriverLocationCallback(context, permitted, 1)(it) }
        // busy, the two a tap while online clears and sets (the go-offline question below), debt and credit over their
        // limits, the world switch asked, a new profile saved; the world picker below reads the switch, no code left the other three. Nothing left sets the toggle's third flag (tracking): it stays on.
        val (busy, onlineTapClears, onlineTapSets, debt) = remember { List(4) { mutableStateOf(false) } }
        val (credit, switchWorld, created, tracking) = remember { List(4) { mutableStateOf(it == 3) } }
        val located = remember { mutableStateOf<LatLng?>(null) }
        LaunchedEffect(signedIn, online.value, permitted.value) {
            with(LocationServiceToggle(signedIn, false, context, online, permitted, tracking)) { toggle() } }
        // While the shell shows, its own fixes keep the driver, the ride and the speed check current.
        DriverLocationUpdates(signedIn, permitted, online, userState, worlds.availableWorlds)
        // The session's worlds follow the signed-in user (UserSyncCoroutine → DriverSession.updateDriverWorlds), again on
        // each world picked: it resolves the worlds and runs the logistics listeners in the shipping and crane worlds.
        val picked = remember { mutableStateOf<Any?>(null) }
        LaunchedEffect(signedIn, user, picked.value) { UserSyncCoroutine(signedIn, context, userState).run() }
        Scaffold(bottomBar = {
            RideActionsContent2(shellState, shell, signedIn, userState, permissions, scope,
                repositories.first, worlds.availableWorlds.map { it.name }, repositories.second, switchWorld, busy, online, onlineTapClears, onlineTapSets,
                debt, credit, permitted, located, remember { mutableStateOf("") }, remember { mutableStateOf(emptySet<String>()) }, created)
                .invoke(currentComposer, 0)
        }) { padding -> NavHost(shell, "home", Modifier.padding(padding), builder = graph) }
        // A tap while online asks to go offline (onlineTapSets); confirming runs LoginFlowAction toward offline, which
        // skips the gate's checks and stores the driver unavailable.
        if (onlineTapSets.value) AlertDialog(onDismissRequest = { onlineTapSets.value = false },
            title = { Text(stringResource(R.string.content_desc_go_offline)) },
            confirmButton = { TextButton({
                onlineTapSets.value = false
                LoginFlowAction({ onlineTapClears.value = it as Boolean }, false, online.value, {}, signedIn, user, { debt.value = true },
                    { credit.value = true }, true, {}, { online.value = it as Boolean }, scope, repositories.first,
                    worlds.availableWorlds.map { it.name }, "", emptySet<String>()).invoke()
            }) { Text(stringResource(R.string.content_desc_go_offline)) } },
            dismissButton = { TextButton({ onlineTapSets.value = false }) { Text(stringResource(android.R.string.cancel)) } })
        // The world picker a long press on the profile tab asks for (switchWorld): a chosen world goes to selectWorld.
        val option = remember { mutableStateOf<String?>(null) }
        DropdownMenu(switchWorld.value, { switchWorld.value = false }) {
            with(WorldOptionsMenuContent(worlds.availableWorlds.map { it.name }, MaterialTheme.colorScheme.onSurface.value.toLong(), option, switchWorld)) { invoke() }
        }
        LaunchedEffect(option.value) { option.value?.let { WorldSelectHandler(uid, context, picked).invoke(DriverWorld.valueOf(it)) } }
    }

    /**
     * The map home's side menu: the entries of the first commit's drawer handler (MultiCallbackLambda kind 1, out of the
     * build): profile, notifications, wallet, earnings, activity, the chats, then intercity and, in the shipping and crane
     * worlds, the pending shipments, settings; last the sign-out and help ([DriverPanels.SideMenuContent]). An entry
     * hands its route to [onOpen]; the sign-out is the graph's ([onSignOut]).
     */
    @Composable
    fun SideMenu(onOpen: (String) -> Unit, onSignOut: () -> Unit) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
            listOf(Triple(Icons.Filled.Person, R.string.tab_profile, "profile"), Triple(Icons.Filled.Notifications, R.string.shortcut_driver_notifications_short, "notifications"),
                Triple(Icons.Filled.AccountBalanceWallet, R.string.driver_profile_wallet, "wallet"), Triple(Icons.Filled.BarChart, R.string.earnings_label, "earnings"),
                Triple(Icons.Filled.History, R.string.driver_activity_title, "history"), Triple(Icons.AutoMirrored.Filled.Chat, R.string.tab_chats, "chats"),
                Triple(Icons.Filled.Route, R.string.offer_label_intercity, "intercity")).forEach { (icon, label, route) ->
                LabelWithValue(icon, stringResource(label)) { onOpen(route) }
            }
            // In the shipping and crane worlds (the session streams them), the logistics history of the driver's and the open shipments.
            if (DriverLogisticsManager.worldState.collectAsState().value.currentWorld != null)
                LabelWithValue(Icons.Filled.LocalShipping, stringResource(R.string.ride_pill_pending)) { onOpen("logistics/history") }
            LabelWithValue(Icons.Filled.Settings, stringResource(R.string.driver_profile_settings)) { onOpen("settings") }
            DriverPanels.SideMenuContent(onSignOut) { onOpen("help") }
        }
    }

    /** The side menu's sign-out and help, as DualScreenLambda's mode 0 calls it: [DriverPanels.SideMenuContent]. */
    @JvmStatic
    @Composable
    fun SideMenuContent(onSignOut: () -> Unit, onHelp: () -> Unit) = DriverPanels.SideMenuContent(onSignOut, onHelp)

    /** A tappable row: icon and text. */
    @JvmStatic
    @Composable
    fun LabelWithValue(icon: ImageVector, text: String, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(text, Modifier.padding(start = 16.dp), style = MaterialTheme.typography.bodyLarge)
        }
    }

    /** A full-width button in the given colour, with its icon before the title. */
    @JvmStatic
    @JvmName("TitledButton")
    @Composable
    fun TitledButton(title: String, icon: ImageVector, color: Color, onClick: () -> Unit) {
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = color)) {
            Icon(icon, null)
            Spacer(Modifier.width(8.dp))
            Text(title, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * An error with its title and message; the action button (off while not enabled) retries, the second text
     * button does the other way out, and the card can be closed.
     */
    @JvmStatic
    @Composable
    fun ErrorStateCard(title: String, message: String?, actionLabel: String, enabled: Boolean, onAction: () -> Unit,
        onSecondary: () -> Unit, onDismiss: () -> Unit) {
        Surface(Modifier.fillMaxWidth().padding(16.dp), shape = RoundedCornerShape(18.dp), color = MaterialTheme.colorScheme.errorContainer) {
            Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(Icons.Filled.ErrorOutline, null, tint = MaterialTheme.colorScheme.error)
                Text(title, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                if (!message.isNullOrBlank()) Text(message, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
                Button(onClick = onAction, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text(actionLabel) }
                Row {
                    TextButton(onClick = onSecondary) { Text(stringResource(R.string.driver_profile_help)) }
                    TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) }
                }
            }
        }
    }

    /** The ride in short: from, to, the fare and how far the pickup is from the driver; tapping opens it. */
    @JvmStatic
    @Composable
    fun rideSummary(ride: Ride, driverAt: Coordinate?, onClick: () -> Unit, label: String?) {
        val pickup = ride.pickupLocation.coordinate
        val km = driverAt?.let {
            val dLat = Math.toRadians(pickup.latitude - it.latitude); val dLng = Math.toRadians(pickup.longitude - it.longitude)
            val h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(it.latitude)) *
                Math.cos(Math.toRadians(pickup.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2)
            2 * 6371.0 * Math.asin(Math.sqrt(h.coerceIn(0.0, 1.0)))
        }
        Surface(Modifier.fillMaxWidth().clickable(onClick = onClick), shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface, shadowElevation = 2.dp) {
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                if (!label.isNullOrBlank()) Text(label, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium)
                Text(ride.pickupLocation.address, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(ride.dropLocation.address, maxLines = 1, overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
                Row {
                    Text(stringResource(R.string.amount_with_currency,
                        java.text.NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }
                            .format(ride.finalFare ?: ride.offeredFare ?: ride.estimatedFare)),
                        Modifier.weight(1f), fontWeight = FontWeight.ExtraBold)
                    if (km != null) Text(stringResource(R.string.distance_km_format, km), Modifier.background(Color.Transparent))
                }
            }
        }
    }

    /** A statistic's tile: its icon in its colour, the value, the title beneath (ScreenContent3 variant 1). */
    @JvmStatic
    @Composable
    fun ListItemCard(item: StatItem) {
        Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = item.color.copy(alpha = 0.08f)) {
            remember(item) { app.driver3.ScreenContent3(item, 1) }.invoke()
        }
    }

    /**
     * The main shell's bar (DriverBottomBar) for the shell's world: its tabs, the one last chosen marked (home at
     * first; a tap hands its route to [onNavigate]), the power button showing whether the signed-in driver is
     * available ([onToggleOnline] asks to switch), the world switch ([onSwitchWorld]) while more than one world is
     * open to them; [compact] draws it smaller.
     */
    @JvmStatic
    @Composable
    fun ShowRideDialog(state: app.driver3.DriverMainShellState, onNavigate: (String) -> Unit, onSwitchWorld: () -> Unit,
        onToggleOnline: () -> Unit, compact: Boolean) {
        val config = remember(state.selectedWorld) { app.driver3.BottomNavigation.navItems(state.selectedWorld) }
        val route = remember { androidx.compose.runtime.mutableStateOf("home") }
        val uid = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
        // The signed-in driver's document as the session follows it (loadDriverData).
        val driver = remember(uid) { callbackFlow { loadDriverData(DriverRepository()) } }.collectAsState(null).value as Driver?
        DriverBottomBar(config.tabs, route.value, driver?.status == com.seltetix.core.models.DriverStatus.available, config.showsPowerToggle,
            state.availableWorlds.size > 1, { route.value = it; onNavigate(it) }, onSwitchWorld, onToggleOnline, compact)
    }
}
