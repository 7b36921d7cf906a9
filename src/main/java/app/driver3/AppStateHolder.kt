package app.driver3

import app.driver2.DriverStatsRepository
import app.driver2.QuestRepository
import app.driver2.RideRepository
import app.driver2.UserRepository
import app.welvavik.WelvaVikRepository
import app.data.TripRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Process-wide holder. SupervisorJob keeps one failed load from cancelling the others.
 * Main.immediate starts launched blocks inline when the caller is already on the main thread.
 */
object AppStateHolder {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineErrorHandler(CoroutineExceptionHandler.Key))

    // Services
    val profileRepo = UserRepository()
    val vehicleRepo = DriverStatsRepository()
    val tripRepository = TripRepository()
    val ratingRepo = QuestRepository()
    val tripRepo = RideRepository()
    /** The rides as the ride screens load them by id. */
    val rideApi get() = tripRepo
    val eventFlowHolder = WelvaVikRepository()

    // The same repositories under the names the fetch jobs use.
    val driverStatsRepository get() = vehicleRepo
    val campaignRepository get() = eventFlowHolder

    // State Holders
    internal val sessionState = MutableStateFlow(DriverProfilePreloadState())
    internal val sessionFlow = sessionState.asStateFlow()
    internal val filterState = MutableStateFlow(DriverWalletPreloadState())
    val filterFlow = filterState.asStateFlow()
    internal val settingsState = MutableStateFlow(WelvaVikPreloadState())
    internal val shipmentState = MutableStateFlow(DriverRidesPreloadState())
    val shipmentFlow = shipmentState.asStateFlow()

    @JvmField
    var pendingQuery: String? = null

    // Loads the driver profile unless it is already loaded or loading for the same id.
    fun setSearchQuery(driverId: String, force: Boolean) {
        val current = sessionState.value
        // Without force, a call is skipped only for the same id while loading, or once both user
        // and stats are present. A profile with user but no stats reloads.
        if (!force && current.userId == driverId && (current.loading || current.user != null && current.stats != null)) {
            return
        }

        // Setting loading before the launch makes a repeat call for the same id return early while
        // the fetch runs. copy keeps the previous user and stats.
        sessionState.value = current.copy(
            userId = driverId,
            loading = true,
            error = null,
        )

        scope.launch(block = DriverDataFetchSuspend(driverId))
    }

    // Loads the driver's rides unless they are already loaded or loading for the same id.
    fun setFilterTags(userId: String, force: Boolean) {
        val current = shipmentState

        // An empty ride list counts as not loaded, so a driver with no rides is fetched again on
        // every call.
        if (!force && current.value.userId == userId && (current.value.loading || current.value.rides.isNotEmpty())) {
            return
        }

        current.value =
            current.value.copy(
                userId = userId,
                loading = true,
                error = null,
            )

        scope.launch(block = LoadPagesLambda(userId))
    }

    // Loads the driver's wallet unless it is already loaded or loading for the same id.
    fun setSortOrder(userId: String, force: Boolean) {
        val current = filterState

        // The wallet counts as loaded only with a user and at least one transaction.
        if (!force && current.value.userId == userId && (current.value.loading || current.value.user != null && current.value.transactions.isNotEmpty())) {
            return
        }

        val b = current.value

        current.value = b.copy(
            userId = userId,
            loading = true,
            error = null,
        )

        scope.launch { LoadUserDataCoroutine(userId).run(this) }
    }
}
