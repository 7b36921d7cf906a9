package app.driver2

import app.firebase.FirebaseProvider
import com.seltetix.core.models.Driver
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/** Process-wide repositories and the signed-in driver's live data, for code outside a screen (car app). */
object AppGlobals {
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val rideRepository = RideRepository()

    /** The signed-in driver's document; null while signed out. */
    val driverFlow: Flow<Driver?> = flow {
        val uid = FirebaseProvider.auth().currentUser?.uid
        if (uid == null) emit(null) else emitAll(DriverRepository().observeDriver(uid))
    }

    /** The signed-in driver's current ride. */
    val rideFlow: Flow<Ride?> = flow {
        val uid = FirebaseProvider.auth().currentUser?.uid
        if (uid == null) emit(null) else emitAll(rideRepository.observeRides(uid))
    }

    val currentDriver: StateFlow<Driver?> = driverFlow.stateIn(applicationScope, SharingStarted.Eagerly, null)
}
