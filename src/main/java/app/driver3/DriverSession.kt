/*
 * Holds process-wide driver session state and coordinates setup, world selection and teardown.
 * initialize creates the SessionManager once and starts a one-time cache warm-up job.
 * updateDriverWorlds calls initialize, then resolves the allowed and selected world from the
 * in-memory UI state and the "selectedDriverWorld" preference, writes both back, and starts or
 * resets DriverLogisticsManager. clearSession returns the shared holders it touches to fresh
 * default states and cancels pending work; signOut runs it before anything else. As a singleton,
 * these fields keep their values for the life of the process until cleared.
 */
package app.driver3

import android.content.Context
import app.driver2.DriverRepository
import app.driver2.RideRepository
import app.driver2.SessionManager
import app.driver2.UserRepository
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal object DriverSession {
    private var appContext: Context? = null
    private var sessionManager: SessionManager? = null
    private val worldRepository = UserRepository()
    private val driverRepository = DriverRepository()
    private val userRepository = RideRepository()
    /** The rides of the current session. */
    val current: RideRepository get() = userRepository
    private var pendingJob: Job? = null
    private var selectedDriverName: String? = null
    /**
     * Driver name plus allowed world names from the last resolution; updateDriverWorlds skips
     * re-resolving while this is unchanged, and clearSession nulls it so the next call resolves
     * again.
     */
    private var lastSelectionKey: String? = null
    /**
     * SupervisorJob keeps a failing child, such as the token deletion, from cancelling its
     * siblings in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * With a null context, the notification cancel, the preference removal and the world UI state
     * reset are all skipped; everything else is still cleared.
     */
    fun clearSession(context: Context?) {
        selectedDriverName = null
        lastSelectionKey = null
        pendingJob?.cancel()
        pendingJob = null
        runCatching { context?.applicationContext?.let { NotificationManagerCompat.from(it).cancel(42072) } }
        // Invoked and then nulled, so a second clearSession does not call the same unsubscribe
        // again.
        sessionManager?.unsubscribe?.invoke()
        sessionManager?.unsubscribe = null
        DriverLogisticsManager.currentUser = null
        DriverLogisticsManager.resetWorld(clearCurrentWorld = true)
        SharedRideState.lastTimestamp = null
        SharedRideState.lastDuration = null
        SharedRideState.lastSpeed = null
        SharedRideState.stateFlow.value = DriverSpeedMonitorState()
        // Nulling the job lets a later initialize launch a fresh warm-up, because initialize only
        // launches when this is null.
        AppGlobals.job?.cancel()
        AppGlobals.job = null
        AppGlobals.navDestinations.value = SafetySettingsUiState()
        AppStateHolder.pendingQuery = null
        AppStateHolder.sessionState.value = DriverProfilePreloadState()
        AppStateHolder.filterState.value = DriverWalletPreloadState()
        AppStateHolder.settingsState.value = WelvaVikPreloadState()
        AppStateHolder.shipmentState.value = DriverRidesPreloadState()
        if (context != null) {
            context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
                .edit()
                .remove("selectedDriverWorld")
                .apply()
            AppServices.mutableWorldState.value = DriverWorldUiState()
        }
    }

    fun signOut(context: Context) {
        clearSession(context)
        // The uid must be read before FirebaseAuth.signOut below, since after sign-out there is no
        // current user to read it from.
        val currentTokenUid = FirebaseAuth.getInstance().currentUser?.uid
        if (currentTokenUid != null) {
            scope.launch(Dispatchers.IO) {
                FcmTokenDeleter(currentTokenUid).run()
            }
        }
        runCatching { FirebaseAuth.getInstance().signOut() }
    }

    /**
     * Safe to call repeatedly: the SessionManager and the warm-up job are each created only when
     * absent. The two cache steps are wrapped separately, so a failure in the first still lets the
     * second run.
     */
    fun initialize(context: Context) {
        appContext = context.applicationContext
        if (sessionManager == null) sessionManager = SessionManager(appContext!!)
        if (AppGlobals.job == null) {
            AppGlobals.job = AppGlobals.appDispatcherScope.launch {
                runCatching { AppGlobals.repository.startWorldCache() }
                runCatching { AppGlobals.repository.prepareRideCache() }
            }
        }
    }

    fun updateDriverWorlds(context: Context, driverName: String?, user: User?) {
        val appContext = context.applicationContext
        initialize(appContext)
        // Example: name "d1" with allowed worlds shipping and crane gives "d1|shipping,crane"; a
        // null name gives "|shipping,crane".
        val selectionKey = "${driverName.orEmpty()}|${getEffectiveSupportedWorlds(user).joinToString(",") { it.name }}"
        if (lastSelectionKey != selectionKey) {
            lastSelectionKey = selectionKey
            val cachedPref = appContext.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
                .getString("selectedDriverWorld", "")
                .orEmpty()
            val allowedWorlds = getEffectiveSupportedWorlds(user)
            val desiredWorld = AppServices.mutableWorldState.value.selectedWorld ?: allowedWorlds.firstOrNull { it.name == cachedPref }
            val resolvedWorlds = prioritizeWorld(allowedWorlds, desiredWorld)
            // Fallback order: the current selection if it is still in the resolved list, else the
            // world named by the stored preference, else the first resolved world; null only when
            // none of these exists.
            val resolvedSelected = AppServices.mutableWorldState.value.selectedWorld
                ?.takeIf { resolvedWorlds.contains(it) }
                ?: resolvedWorlds.firstOrNull { it.name == cachedPref }
                ?: resolvedWorlds.firstOrNull()
            val resolvedState = DriverWorldUiState(
                availableWorlds = resolvedWorlds,
                selectedWorld = resolvedSelected,
                isResolved = true
            )
            if (AppServices.mutableWorldState.value != resolvedState) {
                AppServices.mutableWorldState.value = resolvedState
            }
            // Keeps the preference in step with the selection: removed when nothing is selected,
            // rewritten only when the name changed.
            if (resolvedSelected == null) {
                appContext.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .remove("selectedDriverWorld")
                    .apply()
            } else if (cachedPref != resolvedSelected.name) {
                appContext.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putString("selectedDriverWorld", resolvedSelected.name)
                    .apply()
            }
            // Role sync runs only with a non-blank driver name and at least one resolved world.
            if (!driverName.isNullOrBlank() && resolvedWorlds.isNotEmpty()) {
                AppServices.scope.launch {
                    RoleSyncCoroutine(driverName, resolvedWorlds, user)(this)
                }
            }
        }

        // Runs on every call, even when the selection key is unchanged. Logistics starts only for
        // the shipping or crane world; any other case resets it.
        val selectedWorld = AppServices.worldState.value.selectedWorld
        DriverLogisticsManager.currentUser = user
        if (!driverName.isNullOrBlank() && selectedWorld != null && (selectedWorld == DriverWorld.shipping || selectedWorld == DriverWorld.crane)) {
            DriverLogisticsManager.start(driverName, selectedWorld)
        } else {
            DriverLogisticsManager.resetWorld(clearCurrentWorld = true)
        }
    }
}
