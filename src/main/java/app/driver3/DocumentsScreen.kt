/*
 * Draws the driver's document registration screen as a callable object: the host builds it with
 * its state holders, repositories and colours, then calls invoke with the scaffold padding.
 * Rendering branches on shared state in a fixed order. A spinner shows while isLoading is true and
 * a generic header while driverDetails is null. Otherwise it shows the named header, upload card,
 * form, submit button, and either the per-document upload rows or a details summary. No click here
 * changes state inline. Clicks go to DocumentToggleAction and SubmitRegistrationAction, which
 * receive the same MutableState holders that this screen reads on recomposition.
 */
package app.driver3

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.driver2.DriverRegistrationRepository
import app.driver2.DriverRepository
import app.ui.common.AppUiUtils
import app.theme.ThemeColors as KeyboardController
import androidx.compose.material3.Button as PrimaryButton
import app.ui.widgets.documentUploadState
import com.seltetix.core.models.DriverRegistrationData
import kotlinx.coroutines.CoroutineScope
import com.seltetix.driver.R

/**
 * Keeps no state of its own, because every MutableState comes in through the constructor.
 * Rebuilding this object with the same holders keeps the form input and flags.
 */
internal class DocumentsScreen(
    private val palette: Brush,
    private val backgroundColor: Color,
    private val accentColor: Color,
    private val contentColor: Color,
    private val driverName: String,
    private val uploadHandler: ActivityResultLauncher<String>,
    private val textStyles: KeyboardController,
    private val errorMessage: String,
    private val isExpanded: MutableState<Boolean>,
    private val keyboard: SoftwareKeyboardController?,
    private val navigator: CoroutineScope,
    private val messageState: MutableState<String>,
    private val frontIdState: MutableState<String>,
    private val backIdState: MutableState<String>,
    private val licenseState: MutableState<String>,
    private val carRegistrationState: MutableState<String>,
    private val dateFormatter: DriverRegistrationRepository,
    private val phoneFormatter: DriverRepository,
    private val isLoading: MutableState<Boolean>,
    private val driverDetails: MutableState<DriverRegistrationData?>,
    private val isSubmitting: MutableState<Boolean>,
    private val isUploading: MutableState<String?>,
    private val isValid: MutableState<Boolean>,
    private val tintColor: Color,
    private val showDialog: MutableState<Boolean>,
    private val dismissAction: MutableState<String?>,
) {
    /**
     * Must run inside a composition. padding is applied inside the background Box, so the gradient
     * still fills the whole screen behind the insets.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // A delegated read, so a change to isLoading recomposes this function and moves the when
        // below between the spinner and the content.
        val loading by isLoading
        // The submit's haptic tick (SubmitRegistrationAction hands it to the registration's vehicle step).
        val haptic = LocalHapticFeedback.current
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(palette)
        ) {
            // Modifier order matters here. The first padding keeps the scaffold insets outside the
            // scrolling area. The 16dp/20dp padding after verticalScroll belongs to the scrolled
            // content and scrolls with it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Branches are tried top to bottom, so loading wins even when data is present. For
                // example, isLoading true with non-null driverDetails still shows only the
                // spinner.
                when {
                    // The fixed 200dp box keeps the page from collapsing to the spinner's own size
                    // while loading.
                    loading -> Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = backgroundColor)
                    }
                    // With no registration data, only the generic header is drawn, with no upload
                    // card, form or submit button.
                    driverDetails.value == null -> AppUiUtils.HeaderRow(
                        stringResource(R.string.documents_header_title),
                        stringResource(R.string.documents_header_subtitle),
                        backgroundColor,
                        accentColor,
                        contentColor
                    )
                    else -> {
                        // In this branch the header uses driverName rather than a string resource
                        // for its title.
                        AppUiUtils.HeaderRow(
                            driverName,
                            stringResource(R.string.documents_header_subtitle_named),
                            backgroundColor,
                            accentColor,
                            contentColor
                        )
                        // The whole card is the tap target. clickable is switched off while
                        // isSubmitting is true, so taps on it are ignored during a submit.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(220.dp)
                                .clickable(
                                    enabled = !isSubmitting.value,
                                    onClick = remember(uploadHandler) {
                                        // remember is keyed only on uploadHandler, so a different
                                        // launcher rebuilds the action. The holders it captures
                                        // come from the composition that created it. Each detail
                                        // row below builds the same action with its own number,
                                        // from 7 to 11.
                                        DocumentToggleAction(uploadHandler, isSubmitting, isUploading, 6)
                                    }
                                ),
                            shape = RoundedCornerShape(20.dp),
                            colors = CardDefaults.cardColors(containerColor = accentColor),
                            border = BorderStroke(1.dp, contentColor)
                        ) {
                            // Receives the isValid holder itself rather than its value, leaving
                            // the read to UploadCardContent.
                            UploadCardContent(backgroundColor, isValid)
                        }
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(20.dp),
                            colors = CardDefaults.cardColors(containerColor = accentColor),
                            border = BorderStroke(1.dp, contentColor)
                        ) {
                            // Gets the same four document holders that the submit button hands to
                            // SubmitRegistrationAction, so form and submit share one copy of those
                            // fields.
                            DriverFormContent(
                                messageState,
                                tintColor,
                                backgroundColor,
                                frontIdState,
                                backIdState,
                                licenseState,
                                carRegistrationState,
                                isExpanded
                            )
                        }
                        // Disabled while showDialog is true. The colour is the theme's
                        // highlightColor when isExpanded is true, otherwise backgroundColor.
                        PrimaryButton(
                            onClick = remember(
                                errorMessage,
                                isExpanded,
                                keyboard,
                                navigator,
                                messageState,
                                frontIdState,
                                backIdState,
                                licenseState,
                                carRegistrationState,
                                dateFormatter,
                                phoneFormatter
                            ) {
                                // Created anew only when one of the remember keys above changes.
                                // driverDetails, showDialog and dismissAction go in as holders, so
                                // any read the action makes gets the current value, not a copy
                                // taken here.
                                SubmitRegistrationAction(
                                    haptic,
                                    errorMessage,
                                    keyboard,
                                    navigator,
                                    driverDetails,
                                    isExpanded,
                                    showDialog,
                                    dateFormatter,
                                    phoneFormatter,
                                    messageState,
                                    frontIdState,
                                    backIdState,
                                    licenseState,
                                    carRegistrationState,
                                    dismissAction
                                )
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(54.dp),
                            enabled = !showDialog.value,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = if (isExpanded.value) textStyles.highlightColor else backgroundColor
                            ),
                            shape = RoundedCornerShape(14.dp)
                        ) {
                            // Reads the same two flags that disable and recolour the button.
                            SubmitButtonContent(showDialog, isExpanded)
                        }
                        // isExpanded picks between the five upload rows and a summary card built
                        // from driverDetails.
                        if (isExpanded.value) {
                            Text(
                                text = stringResource(R.string.documents_details_title),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleMedium
                            )
                            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                                // Each row gets its state from documentUploadState, given the
                                // whole registration plus that one document's URL. The safe call
                                // is needed because Kotlin cannot smart-cast a MutableState value
                                // read, even though the when branch already excluded null.
                                AppUiUtils.DocumentUploadRow(
                                    stringResource(R.string.document_national_id_front),
                                    documentUploadState(driverDetails.value, driverDetails.value?.nationalIdUrl),
                                    remember(uploadHandler) {
                                        // Keyed like the top card, rebuilt only when uploadHandler
                                        // changes. Every row is disabled while isSubmitting is
                                        // true.
                                        DocumentToggleAction(uploadHandler, isSubmitting, isUploading, 7)
                                    },
                                    !isSubmitting.value
                                )
                                AppUiUtils.DocumentUploadRow(
                                    stringResource(R.string.document_national_id_back),
                                    documentUploadState(driverDetails.value, driverDetails.value?.nationalIdBackUrl),
                                    remember(uploadHandler) {
                                        DocumentToggleAction(uploadHandler, isSubmitting, isUploading, 8)
                                    },
                                    !isSubmitting.value
                                )
                                AppUiUtils.DocumentUploadRow(
                                    stringResource(R.string.document_driving_license),
                                    documentUploadState(driverDetails.value, driverDetails.value?.drivingLicenseUrl),
                                    remember(uploadHandler) {
                                        DocumentToggleAction(uploadHandler, isSubmitting, isUploading, 9)
                                    },
                                    !isSubmitting.value
                                )
                                AppUiUtils.DocumentUploadRow(
                                    stringResource(R.string.document_car_registration_front),
                                    documentUploadState(driverDetails.value, driverDetails.value?.carRegistrationUrl),
                                    remember(uploadHandler) {
                                        DocumentToggleAction(uploadHandler, isSubmitting, isUploading, 10)
                                    },
                                    !isSubmitting.value
                                )
                                // Last of five rows, one per URL field read from
                                // DriverRegistrationData.
                                AppUiUtils.DocumentUploadRow(
                                    stringResource(R.string.document_car_registration_back),
                                    documentUploadState(driverDetails.value, driverDetails.value?.carRegistrationBackUrl),
                                    remember(uploadHandler) {
                                        DocumentToggleAction(uploadHandler, isSubmitting, isUploading, 11)
                                    },
                                    !isSubmitting.value
                                )
                            }
                        } else {
                            // In place of the rows, one card shows the registration details.
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(20.dp),
                                colors = CardDefaults.cardColors(containerColor = accentColor),
                                border = BorderStroke(1.dp, contentColor)
                            ) {
                                // Takes the holder, so RegistrationDetailsContent does its own
                                // read of driverDetails.
                                RegistrationDetailsContent(driverDetails)
                            }
                        }
                    }
                }
                // This sits outside the when, so a message in dismissAction also appears under the
                // spinner or the generic header, not only under the full form.
                if (dismissAction.value != null) {
                    // dismissAction.value is read again here and cannot be smart-cast from the
                    // check above, hence the elvis fallback.
                    Text(
                        text = dismissAction.value ?: "",
                        color = textStyles.errorColor
                    )
                }
                // This is a column item, so spacedBy adds 24dp before it. With the 20dp bottom
                // padding that gives 24 + 32 + 20 = 76dp below the last card.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}
