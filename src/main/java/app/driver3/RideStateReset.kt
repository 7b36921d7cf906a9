/*
 * Sets state to false whenever a ride is given. A null ride leaves state untouched.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ride

suspend fun RideStateReset(ride: Ride?, state: MutableState<Boolean>) {
    if (ride != null) {
        activeStatuses
        state.value = false
    }
}
