package app.driver3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.driver.ui.RideUiUtils
import app.driver2.ComplaintRepository
import app.driver2.UserRepository
import app.driver2.EarningsRepository
import app.ui.DriverPanels
import app.ui.common.AppUiUtils
import app.ui.common.BackTitleRow
import app.ui.common.HelpSupportScreen
import app.ui.common.SupportContent
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Driver
import com.seltetix.core.models.DriverEarnings
import com.seltetix.core.models.Ride
import com.seltetix.core.models.User
import com.seltetix.driver.R
import com.seltetix.core.models.RideStatus

// The main shell's routes (AppNavGraphBuilder), each handing on to the app's screen for it.

/** The logistics rides the shell holds: the shipments still waiting (what the logistics history lists). */
typealias DriverState = ShipmentsUiState

/**
 * Home: the first commit's home destination (RideRequestScreen: the waiting text until the worlds are resolved, the
 * side menu's sign-out and help while no world is selected, else the map home, RideHomeScreen), over the shell's
 * current state (the graph keeps the [viewModel] it was built with, so home follows [currentShellState]).
 */
@Composable
fun AnimatedContentScope.HomeRoute(viewModel: DriverMainShellState, onOpenDrawer: () -> Unit, onNavigateBack: (String) -> Unit, location: LatLng,
              zoom: Float, user: User, driver: Driver, userId: String, selectedIds: Set<String>, onOpenRide: (String) -> Unit,
              onOpenProfile: () -> Unit, onOpenSettings: (String) -> Unit, navController: NavHostController) {
    val state = currentShellState()
    // The graph keeps the user it was built with (an empty one before the store answers): home follows the stored one.
    val stored = remember(userId) { UserRepository().observeUser(userId) }.collectAsState(null).value ?: user
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    RideRequestScreen(state, onOpenDrawer, { it: Any? -> onNavigateBack(it.toString()) }, location, zoom, stored, driver, userId, selectedIds,
        { it: Any? -> onOpenRide(it.toString()) }, onOpenProfile, { it: Any? -> onOpenSettings(it.toString()) }, navController)
        .invoke(this, entry, currentComposer, 0)
}

@Composable
fun IntercityRoute(navController: NavHostController) = app.driver.ui.IntercityRidesScreen { navController.popBackStack() }

/**
 * The ride history: its head, then DriverOffersContent over the driver's rides, loaded anew when it opens
 * (setFilterTags, forced), under its chips: all, completed, cancelled, or made in the last 7 (week) or 30 (month) days.
 */
@Composable
fun HistoryRoute() {
    val uid = FirebaseAuth.getInstance().currentUser?.uid
    LaunchedEffect(uid) { uid?.let { AppStateHolder.setFilterTags(it, true) } }
    val rides = AppStateHolder.shipmentFlow.collectAsState().value
    val filter = remember { mutableStateOf("all") }
    val since = System.currentTimeMillis() - (if (filter.value == "week") 7 else 30) * 86_400_000L
    val shown = rides.rides.filter { when (filter.value) { "completed" -> it.status == RideStatus.completed; "cancelled" -> it.status == RideStatus.cancelled
        "week", "month" -> it.createdAt.time >= since; else -> true } }
    Scaffold(topBar = { AppUiUtils.RideHistoryScreen() }) { padding ->
        DriverOffersContent(padding, SolidColor(MaterialTheme.colorScheme.background), rides.loading, rides.error, rides.rides, shown, LocalHapticFeedback.current, filter)
    }
}

/**
 * The bonus tab: its header, then the bonus campaign the session preloads (BonusLoader), by its title, a card per
 * active quest with the driver's progress (renderQuestCard → QuestCardContent), then the incentives.
 */
@Composable
fun BonusRoute() {
    val bonus = AppStateHolder.bonusPreloadState.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        IncentiveScreens.IncentivesScreen()
        bonus.value.campaign?.let { Text(it.title, Modifier.padding(horizontal = 16.dp)) }
        bonus.value.activeQuests.forEach { app.driver.ui.PaymentUiKt.renderQuestCard(it, bonus.value.questProgress[it.id], Modifier.padding(16.dp, 8.dp)) }
        BonusIncentives()
    }
}

/** The wallet: back, the amounts to add (addMoney/{amount}, handed to [onNavigateBack]), and the payout request. */
@Composable
fun WalletRoute(navController: NavHostController, onNavigateBack: (String) -> Unit) {
    val back: () -> Unit = { navController.popBackStack() }
    val payout: () -> Unit = { onNavigateBack("payoutRequest") }
    val addMoney: (Double?) -> Unit = { MoneyAmountHandler(0, onNavigateBack).invoke(it) }
    WalletScreen(back, addMoney, payout)
}

/** A shipment's details: the id comes from the route's argument. */
@Composable
fun ShipmentDetailRoute(location: LatLng, navController: NavHostController) {
    val shipmentId = navController.currentBackStackEntry?.arguments?.getString("shipmentId") ?: ""
    // The graph keeps the position it was first built with (the map's origin): then the driver's stored one, followed.
    val uid = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
    val stored = remember(uid) { app.driver2.DriverRepository().observeDriver(uid) }.collectAsState(null).value?.currentLocation
    val at = location.takeUnless { it.latitude == 0.0 && it.longitude == 0.0 } ?: stored?.let { LatLng(it.latitude, it.longitude) } ?: location
    ShipmentScreens.ShipmentDetailScreen(shipmentId, at) { navController.popBackStack() }
}

@Composable
fun LogisticsHistoryRoute(logisticsRides: DriverState, navController: NavHostController) =
    ShipmentScreens.ShipmentListScreen(logisticsRides.pendingShipments, NavigationActionHandler(navController, 1)) { navController.popBackStack() }

/** The chats: a chat opens through [onOpen] (chat/{rideId}), support in the shell. */
@Composable
fun ChatsRoute(onOpen: (String) -> Unit, navController: NavHostController) =
    SupportContent({ onOpen("chat/$it") }, { navController.navigate("support/chat") })

/** The support chat: the support inbox's screen (ChatComponents' TopBarWithBack: its messages marked read, the newest shown, the field). */
@Composable
fun SupportChatRoute(navController: NavHostController) = TopBarWithBack { navController.popBackStack() }

/**
 * A complaint about [ride] (else the driver's current ride): the reason and a phone typed; the form's send (ComplaintSubmitAction) checks them and the
 * ride's driver and passenger, stores the complaint (SubmitComplaintAction), and the route closes once it is sent.
 */
@Composable
fun ComplaintsRoute(ride: Ride, navController: NavHostController) {
    val (reason, phone) = remember { List(2) { mutableStateOf("") } }
    val error = remember { mutableStateOf<String?>(null) }
    val (submitting, sent) = remember { List(2) { mutableStateOf(false) } }
    val scope = rememberCoroutineScope()
    LaunchedEffect(sent.value) { if (sent.value) navController.popBackStack() }
    // The shell's graph hands no ride: then the driver's current ride, followed.
    val uid = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
    val current = remember(uid) { app.driver2.RideRepository().observeRides(uid) }.collectAsState(null).value
    val about = ride.takeIf { it.id.isNotEmpty() } ?: current ?: ride
    val send = ComplaintSubmitAction(stringResource(R.string.complaint_reason_required), stringResource(R.string.complaint_phone_required), about,
        stringResource(R.string.complaint_send_failed), scope, reason, error, phone, submitting, remember { ComplaintRepository() }, sent)
    Column(Modifier.fillMaxSize()) {
        BackTitleRow(stringResource(R.string.driver_profile_complaints)) { navController.popBackStack() }
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(reason.value, { reason.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.complaint_comment_label)) })
            OutlinedTextField(phone.value, { phone.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.phone_number)) })
            error.value?.let { Text(it, color = androidx.compose.material3.MaterialTheme.colorScheme.error) }
            Button(onClick = { send.invoke() }, enabled = !submitting.value, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_confirm)) }
        }
    }
}

/**
 * The profile: the first commit's profile destination (ScreenHost kind 0: its entries open the shell's routes, the
 * world selector goes to [onOpenRide], the referral to [onNavigateBack] as "notifications"), over the shell's worlds.
 */
@Composable
fun AnimatedContentScope.ProfileRoute(navController: NavHostController, viewModel: DriverMainShellState, onOpenRide: (String) -> Unit,
                                      onOpenDrawer: () -> Unit, onNavigateBack: (String) -> Unit) {
    val worlds by AppServices.worldState.collectAsState()
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    ScreenHost(navController, DriverMainShellState(worlds.availableWorlds, worlds.selectedWorld), { it: Any? -> onOpenRide(it.toString()) },
        onOpenDrawer, { it: Any? -> onNavigateBack(it.toString()) }).invoke(this, entry, currentComposer, 0)
}

/** The profile's edit form: the first commit's (RideDetailsContent in its host), saved by ProfileSubmitAction. */
@Composable
fun EditProfileRoute(navController: NavHostController) = ProfileEditHost { navController.popBackStack() }

/** The vehicle: its header, then the vehicle and documents step (DocumentsStep), as the root's profile/vehicle shows it. */
@Composable
fun VehicleRoute(navController: NavHostController) = Column {
    AppUiUtils.AccountScreen { navController.popBackStack() }
    DocumentsStep()
}

@Composable
fun DocumentsRoute(navController: NavHostController) = app.driver.ui.ProfileScreen { navController.popBackStack() }

/** Applying for another account: back, and support on WhatsApp, which opens it. */
@Composable
fun ApplyNewAccountRoute(navController: NavHostController) = HelpSupportScreen { navController.popBackStack() }

/** The earnings: the week's and today's, of the signed-in driver, as EarningsLoader brings them (its failure shown). */
@Composable
fun EarningsRoute() {
    val earnings = remember { mutableStateOf<DriverEarnings?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) { EarningsLoader(FirebaseAuth.getInstance().currentUser?.uid, EarningsRepository(), earnings, error).load() }
    Column(Modifier.fillMaxSize()) {
        earnings.value?.let { DriverPanels.EarningsCard(it, true); DriverPanels.EarningsCard(it, false) }
        error.value?.let { Text(it, Modifier.padding(16.dp)) }
    }
}

@Composable
fun SettingsRoute(navController: NavHostController) =
    RideUiUtils.SettingsScreen({ navController.popBackStack() }, { navController.navigate("settings/terms") }, { navController.navigate("settings/privacy") })

@Composable
fun TermsRoute(navController: NavHostController) = BackTitleRow(stringResource(R.string.settings_terms)) { navController.popBackStack() }

@Composable
fun PrivacyRoute(navController: NavHostController) = BackTitleRow(stringResource(R.string.settings_privacy)) { navController.popBackStack() }

@Composable
fun HelpRoute(navController: NavHostController) = HelpSupportScreen { navController.popBackStack() }
