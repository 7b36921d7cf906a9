package screens

import android.content.Context
import android.net.Uri
import android.util.Patterns
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.driver2.DriverDocumentUploader
import app.driver2.UserRepository
import app.driver3.AppServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The edit-profile screen's save (its callers reach it as DriverEditProfileScreenKt.saveProfile). */
object DriverEditProfileScreenKt {
    /**
     * Saves the edit-profile form of [uid]. The focus and keyboard go first. The name is required and
     * an email, when given, must look like one; a failing field raises its error flag and nothing is
     * saved. A newly picked [photo] (a content uri) is uploaded, kept in [photoUrl] and sent for review
     * as the pending profile image. The user document takes the name (first word as the first name,
     * the rest as the last), email, phone, city and district (as the address); the driver document,
     * when there is one, takes the name, phone, vehicle model and licence plate (GUESS: the tree does
     * not show where the vehicle and licence of this form go). [onSaved] runs after a save; a failure
     * leaves the form as it is. [saving] is set while the save runs.
     */
    @JvmStatic
    fun saveProfile(
        uid: String,
        focusManager: FocusManager,
        keyboard: SoftwareKeyboardController?,
        scope: CoroutineScope,
        name: MutableState<String>,
        email: MutableState<String>,
        phone: MutableState<String>,
        users: UserRepository,
        onSaved: () -> Unit,
        nameError: MutableState<Boolean>,
        emailError: MutableState<Boolean>,
        storage: DriverDocumentUploader,
        context: Context,
        photo: MutableState<String>,
        photoUrl: MutableState<String>,
        saving: MutableState<Boolean>,
        city: MutableState<String>,
        district: MutableState<String>,
        vehicle: MutableState<String>,
        license: MutableState<String>,
    ) {
        focusManager.clearFocus()
        keyboard?.hide()
        val fullName = name.value.trim()
        val mail = email.value.trim()
        nameError.value = fullName.isEmpty()
        emailError.value = mail.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(mail).matches()
        if (nameError.value || emailError.value || saving.value) return
        saving.value = true
        scope.launch {
            try {
                val picked = photo.value.trim()
                if (picked.isNotEmpty() && picked != photoUrl.value) {
                    val url = storage.uploadProfilePhoto(context, uid, Uri.parse(picked))
                    photoUrl.value = url
                    users.setPendingProfileImage(uid, url)
                }
                val parts = fullName.split(Regex("\\s+"), limit = 2)
                users.saveUserFields(
                    uid,
                    linkedMapOf(
                        "firstName" to parts[0],
                        "lastName" to parts.getOrElse(1) { "" },
                        "email" to mail.ifEmpty { null },
                        "phoneNumber" to phone.value.trim(),
                        "city" to city.value.trim(),
                        "address" to district.value.trim(),
                    ),
                )
                val drivers = AppServices.driverRepository
                if (drivers.fetchDriver(uid) != null) {
                    drivers.updateFields(
                        uid,
                        mapOf(
                            "name" to fullName,
                            "phoneNumber" to phone.value.trim(),
                            "vehicle.model" to vehicle.value.trim(),
                            "vehicle.licensePlate" to license.value.trim(),
                        ),
                    )
                }
                onSaved()
            } catch (e: Exception) {
                android.util.Log.w("EditProfile", "save failed: ${e.message}", e)
            } finally {
                saving.value = false
            }
        }
    }
}
