/*
 * Renders the driver map screen and the driver main panel one after the other from a shared set of
 * state holders. Each MutableState is read through .value during composition, so a change to any
 * of them recomposes both screens. DriverMainScreen also gets setter lambdas that write back into
 * the same holders, letting that panel change what both screens show. The action objects the two
 * screens receive are kept across recompositions with remember.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Driver
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.Ride
import com.seltetix.core.models.User
import app.driver.ui.DriverMapScreen
import app.driver2.DriverRepository
import app.driver.ui.DriverMainScreen
import ui.compose.RegistrationViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme

class RideMapContent3(
    private val viewModel: C3.L_2,
    private val mapConfig: RideState,
    private val isFollowing: Boolean,
    private val phoneNumber: String,
    private val context: Context,
    private val userState: androidx.compose.runtime.MutableState<User>,
    private val onBack: RegistrationViewModel,
    private val onCancel: () -> Unit,
    private val onSelect: (Any) -> Unit,
    private val onUpdate: (Any) -> Unit,
    private val markers: List<Any>,
    private val driverWorld: DriverWorld,
    private val navigationState: DriverRepository,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val onClose: RegistrationViewModel,
    private val location: MutableState<LatLng>,
    private val zoom: MutableState<Float>,
    private val driver: MutableState<Driver>,
    private val statusText: MutableState<String>,
    private val selectedIds: MutableState<Set<String>>,
    private val routeInfo: MutableState<DriverState>,
    private val ride: MutableState<Ride>,
    private val isLoading: MutableState<Boolean>,
    private val isBusy: MutableState<Boolean>,
    private val isVisible: MutableState<Boolean>,
    private val isExpanded: MutableState<Boolean>,
    private val isActive: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    private val isEnabled: MutableState<Boolean>,
    private val isError: MutableState<Boolean?>,
    private val isReady: MutableState<Boolean>
) {

    /**
     * Emits the two screens straight into the caller's layout with no container, and only the map
     * screen gets the padding and background modifier.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Arguments are positional, so their order must match DriverMapScreen's parameters. The
        // remember keys hold userState as a holder, not its value, so MapUserAction is rebuilt
        // only when the phone number, the context or the holder object changes, not when the User
        // inside it changes.
        DriverMapScreen(
            viewModel,
            Modifier.padding(padding).background(MaterialTheme.colorScheme.background),
            mapConfig,
            location.value,
            zoom.value,
            userState.value,
            driver.value,
            statusText.value,
            selectedIds.value,
            routeInfo.value,
            ride.value,
            isFollowing,
            remember(phoneNumber, context, userState) { MapUserAction(phoneNumber, context, userState) },
            remember(onBack) { RegistrationAction(onBack, 3) },
            onCancel,
            onSelect,
            onUpdate
        )
        // Each setter lambda assigns straight into its MutableState, which recomposes this invoke
        // with the new value; isError's setter passes a nullable Boolean through unchanged. As
        // with the map screen, the order must follow DriverMainScreen's parameter list.
        DriverMainScreen(
            isLoading.value,
            isBusy.value,
            isVisible.value,
            isExpanded.value,
            isActive.value,
            isRefreshing.value,
            userState.value,
            isEnabled.value,
            isError.value,
            phoneNumber,
            isReady.value,
            markers,
            driverWorld,
            statusText.value,
            selectedIds.value,
            navigationState,
            scope,
            { isLoading.value = it },
            { isBusy.value = it },
            { isVisible.value = it },
            { isError.value = it },
            { isExpanded.value = it },
            { isActive.value = it },
            { isRefreshing.value = it },
            remember(phoneNumber, context, userState) { PanelUserAction(phoneNumber, context, userState) },
            remember(viewModel) { NavigationAction(viewModel, 28) },
            remember(onUpdate) { UpdateForwarder(1, onUpdate) },
            remember(onClose) { RegistrationAction(onClose, 4) },
            { isEnabled.value = it }
        )
    }
}
