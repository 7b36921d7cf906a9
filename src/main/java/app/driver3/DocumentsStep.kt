/*
 * Holds all the state of the vehicle and documents step and passes it to DocumentsScreen, whose
 * content it then draws. On first composition, and again whenever the uid changes,
 * VehicleDetailsLoader fills the registration, the photo URL and the five form fields. When a
 * document is picked, the picker's result sets the document type from the raw name
 * DocumentToggleAction noted, and the upload handler then receives the image.
 */
package app.driver3

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.driver2.DriverDocumentUploader
import app.driver2.DriverRegistrationRepository
import app.driver2.DriverRepository
import app.driver2.UserRepository
import app.theme.LocalAppColors
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.DriverDocumentType
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.driver.R

/**
 * The registration's vehicle and documents step (route profile/vehicle), the host of [DocumentsScreen]: the signed-in
 * driver's registration and vehicle as VehicleDetailsLoader loads them, the image picker whose picked image
 * DocumentUploadHandler kind 1 uploads (DriverDocumentUploadAction links it on the registration), and the form's
 * states, whose save goes through the registration's submit (SubmitRegistrationAction).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DocumentsStep() {
    val context = LocalContext.current
    // The uid is read once and kept across recompositions; it is null when no one is signed in.
    val uid = remember { FirebaseAuth.getInstance().currentUser?.uid }
    val registrations = remember { DriverRegistrationRepository() }
    val drivers = remember { DriverRepository() }
    val uploader = remember { DriverDocumentUploader() }
    val scope = rememberCoroutineScope()
    val colors = LocalAppColors.current
    // The user is null until the flow first emits, so the name stays empty at first.
    val user = remember(uid) { UserRepository().observeUser(uid.orEmpty()) }.collectAsState(null).value
    val registration = remember { mutableStateOf<DriverRegistrationData?>(null) }
    // Loading starts true only when there is a uid, so a signed-out screen shows no spinner.
    val loading = remember { mutableStateOf(uid != null) }
    val photoUrl = remember { mutableStateOf<String?>(null) }
    val vehicleLoaded = remember { mutableStateOf(false) }
    // The vehicle form: make, model, plate, colour and year.
    val fields = remember { List(5) { mutableStateOf("") } }
    val editing = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    // The document being picked: DocumentToggleAction notes its raw name, the upload takes its type.
    val picked = remember { mutableStateOf<String?>(null) }
    val documentType = remember { mutableStateOf<DriverDocumentType?>(null) }
    val picking = remember { mutableStateOf(false) }
    val uploading = remember { mutableStateOf(false) }
    val uploadBusy = remember { mutableStateOf(false) }
    val hasPhoto = remember { mutableStateOf(false) }
    // The five form states are passed in order (make, model, plate, colour, year), so the loader
    // writes into the same states the form shows.
    LaunchedEffect(uid) {
        VehicleDetailsLoader(uid, registrations, loading, registration, photoUrl, vehicleLoaded, fields[0] as MutableState<String?>,
            fields[1] as MutableState<String?>, fields[2] as MutableState<String?>, fields[3] as MutableState<String?>,
            fields[4] as MutableState<String?>, message).load()
    }
    // hasPhoto is true exactly when a photo URL is present, and it follows every change to that
    // URL.
    LaunchedEffect(photoUrl.value) { hasPhoto.value = photoUrl.value != null }
    // The handler is rebuilt only if uid, scope or context change, so picker results keep reaching
    // the same instance.
    val upload = remember(uid, scope, context) {
        DocumentUploadHandler(uid, scope, documentType, registration, picking, uploading, uploadBusy, uploader, context, registrations,
            photoUrl, message)
    }
    // If no document type matches the noted raw name, or no name was noted, the type passed to the
    // upload is null.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        documentType.value = DriverDocumentType.entries.firstOrNull { it.raw == picked.value }
        // The noted name is cleared before the upload starts, so each later tap notes its own
        // document afresh.
        picked.value = null
        upload.invoke(uri)
    }
    // Null and blank parts are dropped before joining, so a user with only a first name gets that
    // name with no trailing space.
    val name = listOfNotNull(user?.firstName, user?.lastName).filter { it.isNotBlank() }.joinToString(" ")
    // DocumentsScreen gives back the screen's content, which is drawn here with zero padding.
    DocumentsScreen(Brush.linearGradient(listOf(colors.gradientStart, colors.gradientEnd)), MaterialTheme.colorScheme.primary,
        colors.cardColor, colors.borderColor, name, picker, colors, stringResource(R.string.vehicle_fields_required), editing,
        LocalSoftwareKeyboardController.current, scope, fields[0], fields[1], fields[2], fields[3], fields[4], registrations, drivers,
        loading, registration, uploading, picked, hasPhoto, colors.textSecondary, saving, message).invoke(PaddingValues())
}
