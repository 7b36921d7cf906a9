/*
 * Draws a scrollable ride details form over a brush background: a round photo picker, a card of
 * editable fields, a save button, an optional error card, a payment summary and an optional note.
 * Most of its data lives in MutableState objects handed in by the caller. The screen reads their
 * values during composition, so writes from RideDetailsFields, saveRideDetails or the caller
 * recompose it. Tapping the photo or its label launches the picker launcher; its result is not
 * handled here. The save button passes the states to saveRideDetails and is disabled while either
 * of two Boolean states is true.
 */
package app.driver3

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.content.CardStyle
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import com.seltetix.driver.R
import app.ui.components.AppCard

/**
 * Holds the colors, focus objects, callbacks and state holders the screen needs, and draws the
 * screen when invoked. The MutableState fields belong to the caller and are shared with the child
 * composables, so a value written by any of them shows up here.
 */
internal class RideDetailsContent(
    private val appColors: Brush,
    private val dragKey: FocusManager,
    private val dragTarget: SoftwareKeyboardController?,
    private val navigator: ManagedActivityResultLauncher<String, Uri?>,
    private val textColor: Color,
    private val iconTint: Color,
    private val containerColor: Color,
    private val contentColor: Color,
    private val statusText: String,
    private val scope: CoroutineScope,
    private val viewModel: ProfileViewModel,
    private val context: Context,
    private val uiEvents: RidesUiEvents,
    private val onCancel: () -> Unit,
    private val showBanner: MutableState<Boolean>,
    private val backgroundColor: Color,
    private val photoUri: MutableState<Uri?>,
    private val photoPath: MutableState<String?>,
    private val rideStatus: MutableState<String?>,
    private val cardShape: FocusRequester,
    private val buttonShape: FocusRequester,
    private val chipShape: FocusRequester,
    private val imageShape: FocusRequester,
    private val sheetShape: FocusRequester,
    private val driverName: MutableState<String?>,
    private val driverPhone: MutableState<String?>,
    private val carModel: MutableState<String?>,
    private val plateNumber: MutableState<String?>,
    private val pickupAddress: MutableState<String?>,
    private val dropoffAddress: MutableState<String?>,
    private val fareAmount: MutableState<Boolean>,
    private val tipAmount: MutableState<String?>,
    private val etaText: MutableState<String?>,
    private val paymentMethod: MutableState<String?>,
    private val paymentStatus: MutableState<String?>,
    private val noteText: MutableState<String?>
) {
    // Being an operator, it can be called as content(paddingValues), with the padding a
    // surrounding scaffold supplies.
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors)
                // Tapping outside the inputs clears focus and hides the keyboard
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        dragKey.clearFocus()
                        dragTarget?.hide()
                    })
                }
        ) {
            // The outer padding is applied before verticalScroll, so the scaffold insets stay
            // fixed around the scrolling area. The 16/20 dp padding after it sits inside the
            // scrolled content and moves with it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The same showBanner flag also disables the save button below, so the button
                // stays greyed out while this banner shows.
                if (showBanner.value) {
                    NoticeBanner(
                        stringResource(R.string.ride_request_shown_1_string),
                        Modifier.fillMaxWidth().padding(bottom = 16.dp),
                        stringResource(R.string.ride_time_left_0_00_unknown)
                    )
                }
                Box(modifier = Modifier.size(120.dp).clickable { navigator.launch("image/*") }) {
                    // The placeholder shows only when there is no Uri and the path is null, empty
                    // or whitespace. For example, photoUri null with photoPath " " still shows the
                    // person icon.
                    if (photoUri.value == null && photoPath.value.isNullOrBlank()) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(CircleShape)
                                .background(backgroundColor)
                                .border(1.dp, contentColor, CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // A null contentDescription marks the icon as decorative for
                            // accessibility services.
                            Icon(
                                Icons.Filled.Person,
                                contentDescription = null,
                                modifier = Modifier.size(48.dp),
                                tint = iconTint
                            )
                        }
                    } else {
                        // A picked Uri takes precedence over the stored path. With photoUri set
                        // and photoPath "x.jpg", the Uri is loaded.
                        AsyncImage(
                            model = photoUri.value ?: photoPath.value,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(CircleShape)
                                .border(2.dp, textColor, CircleShape)
                        )
                    }
                    // Box stacks its children, so this badge draws over the bottom-end corner of
                    // the photo. Because the padding comes after the background, the 8 dp falls
                    // inside the colored circle, giving 16 + 2×8 = 32 dp.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .clip(CircleShape)
                            .background(textColor)
                            .padding(8.dp)
                    ) {
                        Icon(
                            Icons.Filled.Edit,
                            contentDescription = stringResource(R.string.ride_status),
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.ui_cs_r33_string),
                    modifier = Modifier.clickable { navigator.launch("image/*") },
                    color = textColor,
                    style = MaterialTheme.typography.labelLarge
                )
                // The comparison is exact and case-sensitive; a null status or "Pending" shows no
                // hint.
                if (rideStatus.value == "pending") {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.profile_photo_pending_hint),
                        color = iconTint,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                AppCard(
                    modifier = Modifier.fillMaxWidth(),
                    style = CardStyle.Elevated,
                    shape = RoundedCornerShape(20.dp),
                    containerColor = containerColor,
                    borderColor = contentColor
                ) {
                    // The fields get the shared states and the focus requesters. Anything they
                    // write to those states flows back into this screen's reads on the next
                    // recomposition.
                    RideDetailsFields(
                        cardShape, backgroundColor, textColor, buttonShape, chipShape, imageShape, sheetShape,
                        statusText, dragKey, dragTarget, scope, viewModel, context, uiEvents, onCancel,
                        driverName, driverPhone, carModel, plateNumber, pickupAddress, dropoffAddress,
                        fareAmount, showBanner, tipAmount, photoPath, photoUri, rideStatus, etaText
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                // The button is enabled only when fareAmount and showBanner are both false. For
                // example, false and true gives a disabled button drawn in textColor at 50% alpha.
                // The click passes the current state holders, not snapshots of their values, to
                // saveRideDetails.
                Button(
                    onClick = {
                        saveRideDetails(
                            statusText, dragKey, dragTarget, scope, fareAmount, showBanner, tipAmount, uiEvents,
                            onCancel, photoPath, photoUri, viewModel, context, driverName, driverPhone, carModel,
                            pickupAddress, dropoffAddress, rideStatus, etaText
                        )
                    },
                    modifier = Modifier.fillMaxWidth().height(54.dp),
                    enabled = !fareAmount.value && !showBanner.value,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = textColor,
                        disabledContainerColor = textColor.copy(alpha = 0.5f)
                    ),
                    shape = RoundedCornerShape(14.dp)
                ) {
                    // The label gets the same flag that helps disable the button.
                    SaveButtonLabel(fareAmount)
                }
                // Only null hides the error card, so an empty string still shows an empty card in
                // the theme's error colors.
                if (tipAmount.value != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    AppCard(
                        modifier = Modifier.fillMaxWidth(),
                        style = CardStyle.Standard,
                        containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.55f),
                        borderColor = MaterialTheme.colorScheme.error.copy(alpha = 0.22f)
                    ) {
                        ErrorMessage(tipAmount)
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                AppCard(
                    modifier = Modifier.fillMaxWidth(),
                    style = CardStyle.Standard,
                    shape = RoundedCornerShape(20.dp),
                    containerColor = containerColor,
                    borderColor = contentColor
                ) {
                    // The payment summary is always shown, whatever values paymentMethod and
                    // paymentStatus hold.
                    PaymentSummary(iconTint, paymentMethod, paymentStatus)
                }
                if (noteText.value != null) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // noteText.value is a property read that Kotlin cannot smart-cast, so the
                    // elvis operator is needed even after the null check above.
                    Text(
                        text = noteText.value ?: "",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The trailing space keeps the note or summary from sitting flush against the end
                // of the scroll.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }

}
