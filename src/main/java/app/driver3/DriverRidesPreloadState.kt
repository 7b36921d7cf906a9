package app.driver3

import com.seltetix.core.models.Ride

/**
 * The driver's rides for one user. The defaults give an idle state: no user, no rides, not
 * loading, no error.
 */
data class DriverRidesPreloadState(
    val userId: String? = null,
    val rides: List<Ride> = emptyList(),
    val loading: Boolean = false,
    val error: String? = null,
)
