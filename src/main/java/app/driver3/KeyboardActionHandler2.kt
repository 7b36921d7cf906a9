/*
 * Keyboard action callback that, when the IME action fires, passes all of its captured form state,
 * services and callbacks to saveRideDetails in a single call. It has no logic of its own. The
 * MutableState fields are the same objects the composable that built it holds, so any change
 * saveRideDetails makes to them shows on that screen.
 */
package app.driver3

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.driver2.DriverDocumentUploader
import app.driver2.UserRepository
import app.driver.ui.RideUiUtils
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class KeyboardActionHandler2(
    val navigator: String,
    val focusManager: FocusManager,
    val keyboardController: SoftwareKeyboardController?,
    val scope: CoroutineScope,
    val saving: MutableState<Boolean>,
    val submitted: MutableState<Boolean>,
    val error: MutableState<String?>,
    val submitAction: UserRepository,
    val onDone: () -> Unit,
    val photoPath: MutableState<String?>,
    val photoUri: MutableState<Uri?>,
    val uploader: DriverDocumentUploader,
    val context: Context,
    val firstName: MutableState<String?>,
    val middleName: MutableState<String?>,
    val city: MutableState<String?>,
    val lastName: MutableState<String?>,
    val email: MutableState<String?>,
    val status: MutableState<String?>,
    val note: MutableState<String?>
) : (KeyboardActionScope) -> Unit {

    /**
     * The parameter named scope is the KeyboardActionScope and shadows the field, so this.scope
     * passes the CoroutineScope field. The action scope itself is not passed on.
     */
    override fun invoke(scope: KeyboardActionScope) {

        // Arguments are positional and several share the type MutableState<String?>, so a swapped
        // order still compiles. It must follow saveRideDetails's parameter order exactly.
        saveRideDetails(
            navigator,
            focusManager,
            keyboardController,
            this.scope,
            this.saving,
            submitted,
            error,
            submitAction,
            onDone,
            photoPath,
            photoUri,
            uploader,
            context,
            firstName,
            middleName,
            city,
            lastName,
            email,
            status,
            note
        )

    }

}
