/*
 * Runs as the coroutine body that uploads one driver document, saves its download URL on the
 * registration and refreshes the shared Compose state. The upload, the registration update and the
 * refetch run in order inside one try block, so a failure at any step skips the steps after it and
 * only sets errorMessage. The finally block resets the uploading, dialog, selection and
 * screen-loading states on both paths.
 */
package app.driver3

import androidx.compose.ui.hapticfeedback.HapticFeedback as KeyboardController
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.driver.ui.setSwitchValue
import app.driver.ui.setToggleValue
import app.driver.ui.DriverUiHelpers
import app.driver2.DriverDocumentUploader
import app.driver2.DriverRegistrationRepository
import com.seltetix.core.models.DriverDocumentType
import com.seltetix.core.models.DriverRegistrationData

/**
 * Holds the upload inputs together with the MutableState objects the screen reads; invoke is the
 * only code here that writes to them.
 */
internal class DocumentUploadLambda(
    private val documentUploader: DriverDocumentUploader,
    private val context: android.content.Context,
    private val documentId: String,
    private val documentType: DriverDocumentType,
    private val fileUri: android.net.Uri,
    private val driverRepository: DriverRegistrationRepository,
    private val progressIndicator: KeyboardController,
    private val driverRegistration: androidx.compose.runtime.MutableState<DriverRegistrationData?>,
    private val errorMessage: androidx.compose.runtime.MutableState<String?>,
    private val isUploading: androidx.compose.runtime.MutableState<Boolean?>,
    private val isDialogVisible: androidx.compose.runtime.MutableState<Boolean>,
    private val selectedDocument: androidx.compose.runtime.MutableState<Any?>,
    private val isScreenLoading: androidx.compose.runtime.MutableState<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the coroutine body the document picker launches; [completion] is the compiled lambda's and unused. */
    constructor(
        documentUploader: DriverDocumentUploader, context: android.content.Context, documentId: String,
        documentType: DriverDocumentType, fileUri: android.net.Uri, driverRepository: DriverRegistrationRepository,
        progressIndicator: KeyboardController,
        driverRegistration: androidx.compose.runtime.MutableState<DriverRegistrationData?>,
        errorMessage: androidx.compose.runtime.MutableState<String?>,
        isUploading: androidx.compose.runtime.MutableState<Boolean?>,
        isDialogVisible: androidx.compose.runtime.MutableState<Boolean>,
        selectedDocument: androidx.compose.runtime.MutableState<Any?>,
        isScreenLoading: androidx.compose.runtime.MutableState<Boolean>,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : this(documentUploader, context, documentId, documentType, fileUri, driverRepository, progressIndicator,
        driverRegistration, errorMessage, isUploading, isDialogVisible, selectedDocument, isScreenLoading)

    /**
     * Fulfils the suspend function type; the scope is not used, and the call goes straight to
     * invoke().
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            val downloadUrl = documentUploader.uploadDriverDocument(context, documentId, documentType, fileUri)
            // Keeps the saved step from going down: lastStepIndex 1 becomes 3, and 5 stays 5. A
            // null registration throws here, so the catch block handles it.
            val updatedLastStepIndex = maxOf(driverRegistration.value!!.lastStepIndex, 3)
            // The URL's map key is derived from documentType by DriverUiHelpers, and it is written
            // in the same call as the step index.
            driverRepository.updateRegistration(
                driverRegistration.value!!.id,
                mapOf(
                    DriverUiHelpers.documentUrlKey(documentType) to downloadUrl,
                    "lastStepIndex" to updatedLastStepIndex,
                ),
            )
            // The long-press haptic runs only after the upload and the update have both succeeded.
            progressIndicator.performHapticFeedback(HapticFeedbackType.LongPress)
            // Reloads the registration by documentId, so the screen shows the values as stored.
            driverRegistration.value = driverRepository.fetchByUserId(documentId)
        } catch (error: Exception) {
            // Shows the exception's localized message and leaves driverRegistration as it was.
            errorMessage.value = error.localizedMessage
        } finally {
            // Runs on success and on failure, so the busy and dialog states are cleared either
            // way; false goes to the shared helpers for the dialog and screen-loading states.
            isUploading.value = false
            setToggleValue(isDialogVisible, false)
            selectedDocument.value = null
            setSwitchValue(isScreenLoading, false)
        }
    }
}
