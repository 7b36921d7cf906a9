/*
 * Implements Function1<NavGraphBuilder, Unit>, so an instance can be passed wherever a
 * NavGraphBuilder lambda is expected. The constructor captures shell state, callbacks, map
 * position, user, driver and ride data. invoke maps each route string to its screen composable and
 * hands each screen only the captured values that screen takes.
 */
package app.driver3

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Driver
import com.seltetix.core.models.Ride
import com.seltetix.core.models.User

// Registers every destination of the driver app's NavHost.
class AppNavGraphBuilder(
    private val viewModel: DriverMainShellState,
    private val onOpenDrawer: () -> Unit,
    private val onNavigateBack: (String) -> Unit,
    private val location: LatLng,
    private val zoom: Float,
    private val user: User,
    private val driver: Driver,
    private val userId: String,
    private val selectedIds: Set<String>,
    private val onOpenRide: (String) -> Unit,
    private val onOpenProfile: () -> Unit,
    private val onOpenSettings: (String) -> Unit,
    private val navController: NavHostController,
    private val logisticsRides: DriverState,
    private val currentRide: Ride,
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Registers 20 routes. Each string must match exactly the route that callers pass to navigate,
     * or navigate throws for the unknown route.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable("home") {
            // Arguments are positional, so this order must stay aligned with HomeRoute's parameter
            // list. Swapping two adjacent String callbacks or two strings here would still
            // compile.
            HomeRoute(
                viewModel,
                onOpenDrawer,
                onNavigateBack,
                location,
                zoom,
                user,
                driver,
                userId,
                selectedIds,
                onOpenRide,
                onOpenProfile,
                onOpenSettings,
                navController
            )
        }
        navGraphBuilder.composable("intercity") {
            IntercityRoute(navController)
        }
        navGraphBuilder.composable("history") {
            HistoryRoute()
        }
        navGraphBuilder.composable("bonus") {
            BonusRoute()
        }
        navGraphBuilder.composable("wallet") {
            WalletRoute(navController, onNavigateBack)
        }
        // The {shipmentId} placeholder makes a path such as logistics/detail/123 match with
        // shipmentId = 123. The screen is given only location and navController here.
        navGraphBuilder.composable("logistics/detail/{shipmentId}") {
            ShipmentDetailRoute(location, navController)
        }
        navGraphBuilder.composable("logistics/history") {
            // The logistics history screen gets the DriverState that was passed in as
            // logisticsRides.
            LogisticsHistoryRoute(logisticsRides, navController)
        }
        navGraphBuilder.composable("chats") {
            ChatsRoute(onOpenSettings, navController)
        }
        navGraphBuilder.composable("support/chat") {
            SupportChatRoute(navController)
        }
        navGraphBuilder.composable("complaints") {
            // The complaints screen is bound to currentRide as it was captured by the builder.
            ComplaintsRoute(currentRide, navController)
        }
        navGraphBuilder.composable("profile") {
            // Profile shares the same viewModel and the same drawer, ride and back callbacks as
            // home.
            ProfileRoute(navController, viewModel, onOpenRide, onOpenDrawer, onNavigateBack)
        }
        navGraphBuilder.composable("profile/edit") {
            EditProfileRoute(navController)
        }
        navGraphBuilder.composable("profile/vehicle") {
            VehicleRoute(navController)
        }
        navGraphBuilder.composable("profile/documents") {
            DocumentsRoute(navController)
        }
        navGraphBuilder.composable("profile/applyNewAccount") {
            ApplyNewAccountRoute(navController)
        }
        navGraphBuilder.composable("earnings") {
            EarningsRoute()
        }
        navGraphBuilder.composable("settings") {
            SettingsRoute(navController)
        }
        navGraphBuilder.composable("settings/terms") {
            TermsRoute(navController)
        }
        navGraphBuilder.composable("settings/privacy") {
            PrivacyRoute(navController)
        }
        navGraphBuilder.composable("help") {
            HelpRoute(navController)
        }
    }
}
