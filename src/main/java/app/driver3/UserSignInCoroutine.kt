/*
 * Uploads the image as the user's profile photo, stores the returned URL as the pending profile
 * image, calls DriverStore.setSearchQuery, then reloads the user into userResultState. Each step
 * runs only after the previous one finishes. Any exception stops the chain and becomes the error
 * message.
 */
package app.driver3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.driver2.DriverDocumentUploader
import app.driver2.UserRepository
import com.seltetix.core.models.User
import com.seltetix.driver.R

class UserSignInCoroutine(
    private val authRepository: DriverDocumentUploader,
    private val context: Context,
    private val userId: String,
    private val imageUri: Uri,
    private val profileService: UserRepository,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val userResultState: MutableState<User?>,
) {
    suspend operator fun invoke() {
        loadingState.value = true
        // Clearing the previous error first keeps a retry from showing a stale message while it
        // runs.
        errorState.value = null
        try {
            val imageUrl = authRepository.uploadProfilePhoto(context, userId, imageUri)
            profileService.setPendingProfileImage(userId, imageUrl)
            DriverStore.setSearchQuery(userId, true)
            val refreshedUser = profileService.getUser(userId)
            // Reached only on success, so a failure leaves the earlier user value in place.
            userResultState.value = refreshedUser
        } catch (e: Exception) {
            errorState.value = e.localizedMessage ?: context.getString(R.string.error_generic)
        } finally {
            loadingState.value = false
        }
    }
}
