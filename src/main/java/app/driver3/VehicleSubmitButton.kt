/*
 * Draws a full-width, 56dp-high pill button inside a padded white box and, on click, builds a
 * ComplaintActions from this class's fields and runs it at once. The same isSubmitting state is
 * handed to ComplaintActions as isSaving, disables the button while true, and is passed to the
 * DriverScreenContent that draws the label, so all three work from one flag. The remaining states
 * and callbacks are only forwarded to ComplaintActions and are not read here.
 */
package app.driver3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.driver2.DriverRepository
import androidx.compose.ui.hapticfeedback.HapticFeedback as KeyboardController
import kotlinx.coroutines.CoroutineScope
import com.seltetix.core.models.DriverRegistrationData

/**
 * Composable for vehicle information submit button.
 */
internal class VehicleSubmitButton(
    private val accentColor: Color,
    private val primaryText: String,
    private val secondaryText: String,
    private val scope: CoroutineScope,
    private val vehicleApi: DriverRepository,
    private val formState: androidx.compose.runtime.MutableState<Boolean>,
    private val context: Context,
    private val navigator: KeyboardController,
    private val onSubmitted: () -> Unit,
    private val isSubmitting: androidx.compose.runtime.MutableState<Boolean>,
    private val vehicleState: androidx.compose.runtime.MutableState<DriverRegistrationData?>,
    private val driverState: androidx.compose.runtime.MutableState<DriverRegistrationData?>,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>
) {
    /**
     * Reading isSubmitting.value here makes the button recompose, switching between its accent
     * color and the half-transparent disabled color, whenever that flag changes.
     */
    @Composable
    operator fun invoke() {
        // Wrapper aligning the button to the top
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp).background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // A new ComplaintActions is created on every click, so nothing carries over between
            // presses except the shared state objects. RoundedCornerShape(50) means 50 percent of
            // the smaller side: at 56dp high the corners get a 28dp radius, giving fully round
            // ends.
            Button(
                onClick = {
                   ComplaintActions(
                    secondaryText = secondaryText,
                    primaryText = primaryText,
                    scope = scope,
                    vehicleState = vehicleState,
                    driverState = driverState,
                    isSaving = isSubmitting,
                    vehicleApi = vehicleApi,
                    context = context,
                    navigator = navigator,
                    onSubmitted = onSubmitted,
                    formState = formState,
                    loadingState = loadingState
                ).invoke()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                // Disabled while submitting
                enabled = !isSubmitting.value,
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = accentColor,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                    disabledContainerColor = accentColor.copy(alpha = 0.5f)
                )
            ) {
                // DriverScreenContent returns a value that is invoked immediately with (), drawing
                // the VEHICLE_SUBMIT content inside the button.
                DriverScreenContent(
                    screenIndex = DriverScreenIndex.VEHICLE_SUBMIT,
                    stateHolder = isSubmitting
                )()
            }
        }

    }
}
