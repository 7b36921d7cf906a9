package app.driver3

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.driver2.DriverDocumentUploader
import app.driver2.UserRepository
import com.seltetix.driver.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The parts of the edit-profile body (RideDetailsContent). GUESS, marked: the body names the photo uploader
// ProfileViewModel and the user store RidesUiEvents; EditFormLambda and KeyboardActionHandler2 pass a
// DriverDocumentUploader and a UserRepository in the same places of the same 20-argument save.
typealias ProfileViewModel = DriverDocumentUploader
typealias RidesUiEvents = UserRepository

/**
 * Saves the edit-profile form of [uid] (its order is the one RideDetailsContent and EditFormLambda's Done
 * hand on): the focus and keyboard go first, then, unless a save is already running, [saving] is set, the
 * error cleared, and ProfileSubmitAction uploads the picked photo, saves first, middle and last name, city
 * and the fifth field, and reports through [submitted] (a photo waits for review), [status], [error] and
 * [saving]. [note] is handed in by both callers but nothing shows what the save does with it: not read.
 */
fun saveRideDetails(
    uid: String, focusManager: FocusManager, keyboard: SoftwareKeyboardController?, scope: CoroutineScope,
    saving: MutableState<Boolean>, submitted: MutableState<Boolean>, error: MutableState<String?>, users: RidesUiEvents,
    onSaved: () -> Unit, photoPath: MutableState<String?>, photoUri: MutableState<Uri?>, uploader: ProfileViewModel,
    context: Context, firstName: MutableState<String?>, middleName: MutableState<String?>, city: MutableState<String?>,
    lastName: MutableState<String?>, fifth: MutableState<String?>, status: MutableState<String?>, note: MutableState<String?>,
) {
    focusManager.clearFocus()
    keyboard?.hide()
    if (saving.value) return
    saving.value = true
    error.value = null
    scope.launch {
        ProfileSubmitAction(users, uid, onSaved, firstName, middleName, lastName, city, fifth, status, submitted, error,
            saving, photoPath, photoUri, uploader, context)
    }
}

/** The six fields of the edit-profile form: EditFormLambda's, whose Done saves as the save button does. */
@Composable
fun RideDetailsFields(
    first: FocusRequester, textColor: Color, hintColor: Color, second: FocusRequester, third: FocusRequester,
    fourth: FocusRequester, fifth: FocusRequester, uid: String, focusManager: FocusManager,
    keyboard: SoftwareKeyboardController?, scope: CoroutineScope, uploader: ProfileViewModel, context: Context,
    users: RidesUiEvents, onSaved: () -> Unit, firstName: MutableState<String?>, middleName: MutableState<String?>,
    city: MutableState<String?>, phone: MutableState<String?>, lastName: MutableState<String?>,
    email: MutableState<String?>, saving: MutableState<Boolean>, submitted: MutableState<Boolean>,
    error: MutableState<String?>, photoPath: MutableState<String?>, photoUri: MutableState<Uri?>,
    status: MutableState<String?>, note: MutableState<String?>,
) = EditFormLambda(first, textColor, hintColor, second, third, fourth, fifth, uid, focusManager, keyboard, scope, uploader,
    context, users, onSaved, firstName, middleName, city, phone, lastName, email, saving, submitted, error, photoPath,
    photoUri, status, note)()

/** A notice over the form: [title] in bold, [subtitle] under it. */
@Composable
fun NoticeBanner(title: String, modifier: Modifier, subtitle: String) {
    Surface(modifier, shape = RoundedCornerShape(14.dp), color = MaterialTheme.colorScheme.secondaryContainer) {
        Column(Modifier.padding(14.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.onSecondaryContainer)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSecondaryContainer)
        }
    }
}

/** The save button's content: a spinner while [saving], else the save label. */
@Composable
fun SaveButtonLabel(saving: MutableState<Boolean>) {
    if (saving.value) CircularProgressIndicator(Modifier.size(22.dp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
    else Text(stringResource(R.string.action_save), fontWeight = FontWeight.SemiBold)
}

/** The save's error text, in the error colour. */
@Composable
fun ErrorMessage(error: MutableState<String?>) {
    Text(error.value.orEmpty(), Modifier.padding(14.dp), color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodyMedium)
}

/**
 * The card under the form. GUESS, marked: its caller shows only a tint and two optional texts, so each
 * text that is not blank stands on its own row beside an info icon in [tint].
 */
@Composable
fun PaymentSummary(tint: Color, first: MutableState<String?>, second: MutableState<String?>) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf(first.value, second.value).filterNot { it.isNullOrBlank() }.forEach { text ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Info, null, Modifier.size(18.dp), tint = tint)
                Text(text.orEmpty(), Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
