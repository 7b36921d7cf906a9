/*
 * Captures everything a profile save needs and, when invoked with no arguments, passes it
 * unchanged to DriverEditProfileScreenKt.saveProfile, so it can serve as a plain click callback.
 * The object holds no logic of its own. The focus manager, keyboard controller, coroutine scope,
 * repositories, context, callback and the form's field, error, photo and saving states all belong
 * to the caller and are handed on as the same references.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.driver2.DriverDocumentUploader as StorageRepository
import app.driver2.UserRepository
import kotlinx.coroutines.CoroutineScope
import screens.DriverEditProfileScreenKt

/**
 * The storage repository field is typed as DriverDocumentUploader through the import alias.
 */
class SaveProfileReference(
    private val name: String,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val scope: CoroutineScope,
    private val nameState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val userRepository: UserRepository,
    private val onSaved: () -> Unit,
    private val nameErrorState: MutableState<Boolean>,
    private val emailErrorState: MutableState<Boolean>,
    private val storageRepository: StorageRepository,
    private val context: Context,
    private val photoState: MutableState<String>,
    private val photoUrlState: MutableState<String>,
    private val savingState: MutableState<Boolean>,
    private val cityState: MutableState<String>,
    private val districtState: MutableState<String>,
    private val vehicleState: MutableState<String>,
    private val licenseState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Arguments must keep saveProfile's parameter order. Many are MutableState<String>, so a
        // swap would still compile but pass the wrong field's state.
        DriverEditProfileScreenKt.saveProfile(
            name,
            focusManager,
            keyboardController,
            scope,
            nameState,
            emailState,
            phoneState,
            userRepository,
            onSaved,
            nameErrorState,
            emailErrorState,
            storageRepository,
            context,
            photoState,
            photoUrlState,
            savingState,
            cityState,
            districtState,
            vehicleState,
            licenseState
        )
    }
}
