package app.driver3

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.driver2.DriverDocumentUploader
import app.driver2.UserRepository
import app.driver.ui.RideUiUtils
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the function type, so an instance can be passed straight where a keyboard action
 * lambda is expected.
 */
class KeyboardActionHandler2(
    val navigator: String,
    val focusManager: FocusManager,
    val keyboardController: SoftwareKeyboardController?,
    val scope: CoroutineScope,
    val text: MutableState<String>,
    val validationState: MutableState<Any?>,
    val formState: MutableState<Any?>,
    val submitAction: UserRepository,
    val onDone: () -> Unit,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val uploader: DriverDocumentUploader,
    val context: Context,
    val dialState: MutableState<Any?>,
    val countryState: MutableState<Any?>,
    val phoneState: MutableState<Any?>,
    val nameState: MutableState<Any?>,
    val extra1: MutableState<Any?>,
    val extra2: MutableState<Any?>,
    val extra3: MutableState<Any?>
) : (KeyboardActionScope) -> Unit {

    /**
     * The KeyboardActionScope parameter is ignored. this.scope below is the stored CoroutineScope,
     * which this parameter shadows.
     */
    override fun invoke(scope: KeyboardActionScope) {

        // Arguments are positional and several share the type MutableState<Any?>, so a swapped
        // order still compiles. It must follow submitReport's parameter order exactly.
        RideUiUtils.submitReport(
            navigator,
            focusManager,
            keyboardController,
            this.scope,
            this.text,
            validationState,
            formState,
            submitAction,
            onDone,
            loadingState,
            errorState,
            uploader,
            context,
            dialState,
            countryState,
            phoneState,
            nameState,
            extra1,
            extra2,
            extra3
        )

    }

}
