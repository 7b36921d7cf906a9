package app.driver3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.driver2.RideRepository
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import kotlinx.coroutines.coroutineScope

/** The ride sheet's main action, outside the pickup step the caller handles itself. */
object DriverActions {
    /** Moves [ride] on by its status (see [RideStatusLambda2]); [outOfRange] is raised when the driver is too far to arrive. */
    suspend fun runAction(ride: Ride, location: LatLng?, rideService: RideRepository, outOfRange: MutableState<Boolean>) =
        coroutineScope { RideStatusLambda2(ride, location, rideService, outOfRange, mutableStateOf(true)).invoke(this) }
}

/** True when the passenger pays in the app (from the wallet) rather than in cash. */
fun hasOnlinePayment(ride: Ride): Boolean = ride.paymentMethod == PaymentType.wallet
