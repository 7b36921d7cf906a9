package app.driver3

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.driver2.DriverDocumentUploader
import app.driver2.UserRepository
import app.theme.LocalAppColors
import app.ui.common.BackTitleRow
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.driver.R

/**
 * The host of the first commit's edit-profile form (RideDetailsContent, its fields EditFormLambda): the states it
 * takes, filled from the signed-in user's users/{uid} (first, middle and last name, city, address, the phone shown
 * masked, the stored or pending photo and its review state), and the photo picker (an image the form uploads on save).
 * The save (the button, or Done on the last field) is ProfileSubmitAction: without a new photo it ends in [onBack].
 */
@Composable
fun ProfileEditHost(onBack: () -> Unit) {
    val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val users = remember { UserRepository() }
    val uploader = remember { DriverDocumentUploader() }
    // first, middle and last name, city, address, phone; the photo's stored URL and review state; the save's error, and
    // the note and summary lines nothing left fills.
    val fields = remember { List(11) { mutableStateOf<String?>(null) } }
    val (firstName, middleName, lastName, city, address) = fields
    val phone = fields[5]
    val (photoPath, photoStatus, error, note, summary) = fields.drop(6)
    val (saving, submitted) = remember { List(2) { mutableStateOf(false) } }
    val photoUri = remember { mutableStateOf<Uri?>(null) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? -> if (uri != null) photoUri.value = uri }
    val requesters = remember { List(5) { FocusRequester() } }
    LaunchedEffect(uid) {
        users.getUser(uid)?.let {
            firstName.value = it.firstName; middleName.value = it.middleName; lastName.value = it.lastName; city.value = it.city
            address.value = it.address; phone.value = it.phoneNumber
            photoPath.value = it.pendingProfileImageURL ?: it.profileImageURL; photoStatus.value = it.profileImageStatus
        }
    }
    val colors = LocalAppColors.current
    val scheme = MaterialTheme.colorScheme
    Scaffold(topBar = { BackTitleRow(stringResource(R.string.driver_profile_edit), onBack) }) { padding ->
        // The form's colours by their use in it: the accent (avatar ring, badge, labels, the save button), the muted tint (the
        // placeholder's icon, the review hint), the card and its border, and the dark one (the typed text, the placeholder's disc).
        RideDetailsContent(Brush.verticalGradient(listOf(scheme.background, scheme.surfaceVariant)), LocalFocusManager.current,
            LocalSoftwareKeyboardController.current, picker, scheme.primary, scheme.outline, colors.cardColor, colors.cardBorder,
            uid, scope, uploader, context, users, onBack, submitted, scheme.onSurface, photoUri, photoPath, photoStatus,
            requesters[0], requesters[1], requesters[2], requesters[3], requesters[4], firstName, middleName, city, phone, lastName,
            address, saving, error, note, summary, summary, note)(padding)
    }
}
