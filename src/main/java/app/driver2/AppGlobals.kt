package app.driver2

import app.firebase.FirebaseProvider
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Driver
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

/** Process-wide repositories and the signed-in driver's live data, for code outside a screen (car app). */
@OptIn(ExperimentalCoroutinesApi::class)
object AppGlobals {
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val rideRepository = RideRepository()

    /** The signed-in uid, null while signed out; follows sign-in and sign-out. */
    val uidFlow: Flow<String?> = callbackFlow {
        val auth = FirebaseProvider.auth()
        val listener = FirebaseAuth.AuthStateListener { trySend(it.currentUser?.uid) }
        auth.addAuthStateListener(listener)
        awaitClose { auth.removeAuthStateListener(listener) }
    }.distinctUntilChanged()

    /** The signed-in driver's document; null while signed out. */
    val driverFlow: Flow<Driver?> = uidFlow.flatMapLatest { uid -> if (uid == null) flowOf(null) else DriverRepository().observeDriver(uid) }

    /** The signed-in driver's current ride. */
    val rideFlow: Flow<Ride?> = uidFlow.flatMapLatest { uid -> if (uid == null) flowOf(null) else rideRepository.observeRides(uid) }

    val currentDriver: StateFlow<Driver?> = driverFlow.stateIn(applicationScope, SharingStarted.Eagerly, null)
}
