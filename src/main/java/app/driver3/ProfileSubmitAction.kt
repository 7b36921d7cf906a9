/*
 * Submits the driver profile. An upload runs first when a photo is selected, then the five name
 * and address fields are saved. After that, either a pending photo status is reported or onSuccess
 * is called. Errors go to errorMessageState, and loadingState is cleared on every exit path.
 */
package app.driver3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.driver2.DriverDocumentUploader
import app.driver2.UserRepository

/**
 * Uploads the selected photo if there is one, saves the profile fields and reports the outcome through the given states.
 */
suspend fun ProfileSubmitAction(
    repository: UserRepository,
    userId: String,
    onSuccess: () -> Unit,
    firstNameState: MutableState<String?>,
    middleNameState: MutableState<String?>,
    lastNameState: MutableState<String?>,
    cityState: MutableState<String?>,
    addressState: MutableState<String?>,
    statusState: MutableState<String?>,
    submittingState: MutableState<Boolean>,
    errorMessageState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    tokenState: MutableState<String?>,
    photoUriState: MutableState<Uri?>,
    uploader: DriverDocumentUploader,
    context: Context,
) {
    try {
        // The stored token is only the starting value; when a photo is selected it is replaced by
        // the upload result and never written back to tokenState.
        var token = tokenState.value
        val sourceUri = photoUriState.value
        if (sourceUri != null) {
            token = uploader.uploadProfilePhoto(context, userId, sourceUri)
        }
        // Null values stay in the map, and linkedMapOf keeps the fields in this order when it is
        // handed to saveUserFields.
        val fieldMap = linkedMapOf<String, String?>(
            "firstName" to firstNameState.value,
            "middleName" to middleNameState.value,
            "lastName" to lastNameState.value,
            "city" to cityState.value,
            "address" to addressState.value
        )
        repository.saveUserFields(userId, fieldMap)
        // The pending image is recorded only when a photo was picked and a non-blank token exists,
        // so a token from tokenState alone is never sent.
        if (photoUriState.value != null && !token.isNullOrBlank()) {
            repository.setPendingProfileImage(userId, token)
        }
        // When a photo was picked, the function returns early with status "pending" and submitting
        // set, and onSuccess is skipped; the finally block still clears loading.
        if (photoUriState.value != null) {
            statusState.value = "pending"
            submittingState.value = true
            return
        }
        onSuccess()
    } catch (e: Exception) {
        // A failed upload means no fields are saved. A failure in a later call leaves the fields
        // already saved, and in both cases only the message reaches the UI.
        errorMessageState.value = e.localizedMessage
    } finally {
        loadingState.value = false
    }
}
