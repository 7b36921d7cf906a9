package app.driver3

import android.util.Log
import app.driver2.DriverRidesCollector
import app.driver2.ShipmentRepository
import kotlinx.coroutines.flow.callbackFlow
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.ShipmentStatus
import com.seltetix.core.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Listener manager for the driver's logistics worlds.
 *
 * Holds two jobs for the current [DriverWorld]:
 *  - [serviceJob]: collects for the world's [LogisticsServiceType].
 *  - [worldJob]:   collects the driver's jobs for the current world.
 *
 * Switching worlds calls [start] with a different [DriverWorld] — this resets both
 * listeners and re-subscribes to the new world. Listeners run in a single
 * [CoroutineScope] owned by this object, so they outlive any screen lifecycle.
 */
object DriverLogisticsManager {

    /**
     * A SupervisorJob keeps one failed collector from cancelling the other collector or the scope.
     * Main.immediate runs a launched body at once when the caller is already on the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var serviceJob: Job? = null
    private var worldJob: Job? = null
    private var currentDriverId: String? = null

    private val repository = ShipmentRepository()

    private val _worldState = MutableStateFlow(DriverLogisticsUiState())
    val worldState: MutableStateFlow<DriverLogisticsUiState> = _worldState

    /**
     * Volatile, so a user set on another thread is seen by the next start call.
     */
    @Volatile
    var currentUser: User? = null

    /**
     * Start streaming the world for [driverId]. Resets any existing listeners.
     * Only shipping and crane worlds are streamed; any other world clears the state.
     * Idempotent — calling twice with the same args is a no-op.
     */
    fun start(driverId: String, world: DriverWorld) {
        // Only shipping and crane are streamed. Any other world clears the state and ignores
        // driverId.
        if (world != DriverWorld.shipping && world != DriverWorld.crane) {
            resetWorld(clearCurrentWorld = true)
            return
        }
        // Reject worlds the current user is not qualified for.
        currentUser?.let { user ->
            if (world !in user.driverWorlds) {
                Log.w("DriverLogisticsManager", "start rejected: user $driverId is not qualified for $world (worlds=${user.driverWorlds}).")
                resetWorld(clearCurrentWorld = true)
                return
            }
        }
        // The no-op path needs both jobs non-null. After resetWorld both are null, so the next
        // call always resubscribes.
        if (currentDriverId == driverId && _worldState.value.currentWorld == world && serviceJob != null && worldJob != null) {
            return
        }

        // Old collectors are cancelled before the new driver is recorded. clearCurrentWorld =
        // false keeps the old world in state until the next line sets the new one.
        resetWorld(clearCurrentWorld = false)
        currentDriverId = driverId
        _worldState.value = _worldState.value.copy(currentWorld = world)

        // The crane world maps to the crane service type. Shipping maps to cargo.
        val legacyServiceType = when (world) {
            DriverWorld.crane -> LogisticsServiceType.crane
            else -> LogisticsServiceType.cargo
        }

        // The service job applies each list of open shipments to the world state; the second the driver's
        // own shipments still running (accepted or driverAssigned up to delivered, the last status the step table advances).
        serviceJob = coroutineScope.launch {
            ServiceTypeLoader(legacyServiceType, world)
        }
        worldJob = coroutineScope.launch {
            callbackFlow(DriverRidesCollector(repository, driverId)::collect).collect { mine ->
                _worldState.value = _worldState.value.copy(driverShipments = mine.filter { it.status in ShipmentStatus.accepted..ShipmentStatus.delivered })
            }
        }
    }

    /** Cancel listeners and reset state. If [clearCurrentWorld], also clears the current world. */
    @JvmStatic
    fun resetWorld(clearCurrentWorld: Boolean) {
        // Each job reference is nulled right after cancelling, which is what lets start treat the
        // world as not running.
        serviceJob?.cancel()
        serviceJob = null
        worldJob?.cancel()
        worldJob = null
        currentDriverId = null
        val survivingWorld = if (clearCurrentWorld) null else _worldState.value.currentWorld
        // The whole state is replaced with defaults. Only the current world is carried over, and
        // only when asked.
        _worldState.value = DriverLogisticsUiState(currentWorld = survivingWorld)
    }

}
