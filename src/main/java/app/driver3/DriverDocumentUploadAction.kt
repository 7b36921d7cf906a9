/*
 * Uploads one driver document image and records its URL on the driver's registration. The upload
 * path depends on the document type. The registration is then updated and re-fetched into
 * registrationState, and any exception becomes the text in errorState. Whatever the outcome, the
 * finally block hides the progress dialog and busy sheet, clears the chosen type and turns
 * uploadedState off, so the UI leaves its busy mode on success and failure alike.
 */
package app.driver3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.driver.ui.DriverUiHelpers
import app.driver2.DriverDocumentUploader
import app.driver2.DriverRegistrationRepository
import app.ui.common.AppUiUtils
import com.seltetix.core.models.DriverDocumentType
import com.seltetix.core.models.DriverRegistrationData
import kotlinx.coroutines.CoroutineScope

internal class DriverDocumentUploadAction(
    private val documentType: DriverDocumentType,
    private val documentUploadRepository: DriverDocumentUploader,
    private val context: Context,
    private val driverId: String,
    private val photoUri: Uri,
    private val driverRegistrationRepository: DriverRegistrationRepository,
    private val registrationState: MutableState<DriverRegistrationData?>,
    private val photoUrlState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val progressState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>,
    private val selectionState: MutableState<DriverDocumentType?>,
    private val uploadedState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** As the coroutine body the document picker launches; [completion] is the compiled lambda's and unused. */
    constructor(
        documentType: DriverDocumentType, documentUploadRepository: DriverDocumentUploader, context: Context,
        driverId: String, photoUri: Uri, driverRegistrationRepository: DriverRegistrationRepository,
        registrationState: MutableState<DriverRegistrationData?>, photoUrlState: MutableState<String?>,
        errorState: MutableState<String?>, progressState: MutableState<Boolean>, busyState: MutableState<Boolean>,
        selectionState: MutableState<DriverDocumentType?>, uploadedState: MutableState<Boolean>,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : this(documentType, documentUploadRepository, context, driverId, photoUri, driverRegistrationRepository,
        registrationState, photoUrlState, errorState, progressState, busyState, selectionState, uploadedState)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Vehicle photos go to a fixed object path under driver_registrations/<user
            // id>/vehicle_photo.jpg, so each new vehicle photo for the same user reuses that path;
            // every other type is handed to uploadDriverDocument.
            val photoUrl = if (documentType == DriverDocumentType.vehicle_photo) {
                documentUploadRepository.uploadWithMimeType(
                    context,
                    photoUri,
                    "driver_registrations/${documentUploadRepository.requireUserId(driverId)}/vehicle_photo.jpg",
                )
            } else {
                documentUploadRepository.uploadDriverDocument(context, driverId, documentType, photoUri)
            }
            // Writes the document's URL under its per-type key and sets lastStepIndex to 4.
            // registrationState must be non-null here; because the upload has already run, a null
            // value ends in the catch block after the file is stored.
            driverRegistrationRepository.updateRegistration(
                id = registrationState.value!!.id,
                map = mapOf(
                    DriverUiHelpers.documentUrlKey(documentType) to photoUrl,
                    "lastStepIndex" to 4,
                ),
            )
            // Re-reads the registration so the state shows what fetchByUserId returns after the
            // update.
            registrationState.value = driverRegistrationRepository.fetchByUserId(driverId)
            if (documentType == DriverDocumentType.vehicle_photo) {
                photoUrlState.value = photoUrl
            }
        } catch (e: Exception) {
            // localizedMessage may be null, so errorState can end up null after a failure.
            errorState.value = e.localizedMessage
        } finally {
            AppUiUtils.setDialogVisible(progressState, false)
            AppUiUtils.setSheetVisible(busyState, false)
            selectionState.value = null
            AppUiUtils.setMenuVisible(uploadedState, false)
        }
    }
}
