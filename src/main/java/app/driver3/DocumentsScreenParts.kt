/*
 * Draws the pieces that DocumentsScreen places on the documents screen, and draws them only from
 * the states and colours it is handed. Several pieces read a MutableState's value while they draw,
 * so a change to that state redraws the piece: the photo mark follows hasPhoto, the form's enabled
 * fields follow editing, and the button's label follows saving and editing. The read-only details
 * draw nothing until a registration is loaded. Each document row gets its status text and colour
 * from documentStatusText.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.common.AppUiUtils
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.driver.R

// The parts of the documents screen (DocumentsScreen): the vehicle photo card, the vehicle form,
// the button's label, the read-only details and one document's row.

/** Inside the vehicle photo card: the camera mark and the card's title, with a tick once [hasPhoto]. */
@Composable
fun UploadCardContent(tint: Color, hasPhoto: MutableState<Boolean>) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The camera mark becomes a tick as soon as hasPhoto turns true, with no other input
        // needed.
        Icon(
            if (hasPhoto.value) Icons.Filled.CheckCircle else Icons.Filled.AddAPhoto,
            contentDescription = null,
            tint = tint,
            modifier = Modifier.size(48.dp)
        )
        Text(stringResource(R.string.vehicle_photo), color = tint, fontWeight = FontWeight.SemiBold)
        // The hint line uses the same tint as the title at 70% alpha, so it reads as secondary on
        // any tint passed in.
        Text(stringResource(R.string.upload_photo), color = tint.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The vehicle form: make, model, plate, colour and year, labelled in [tint], the focused field
 * outlined in [accent]; the fields take input only while [editing].
 */
@Composable
fun DriverFormContent(
    make: MutableState<String>,
    tint: Color,
    accent: Color,
    model: MutableState<String>,
    plate: MutableState<String>,
    color: MutableState<String>,
    year: MutableState<String>,
    editing: MutableState<Boolean>,
) {
    // Every field shares the same focused outline colour and enabled flag, so one edit toggle
    // locks or unlocks the whole form at once.
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // These four fields write each keystroke into their state unchanged; only the year field
        // below filters its input. For example, typing "20a245" into the year leaves "2024": the
        // letter is dropped, then the fifth digit is cut off.
        listOf(
            R.string.vehicle_make to make,
            R.string.vehicle_model to model,
            R.string.vehicle_plate to plate,
            R.string.vehicle_color to color,
        ).forEach { (label, state) ->
            OutlinedTextField(
                value = state.value,
                onValueChange = { state.value = it },
                label = { Text(stringResource(label), color = tint) },
                enabled = editing.value,
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = accent),
                modifier = Modifier.fillMaxWidth()
            )
        }
        // The year takes digits only, at most four.
        OutlinedTextField(
            value = year.value,
            onValueChange = { typed -> year.value = typed.filter { it.isDigit() }.take(4) },
            label = { Text(stringResource(R.string.vehicle_year), color = tint) },
            enabled = editing.value,
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = accent),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/** The button's label: a spinner while [saving], else Save in the form and Edit outside it. */
@Composable
fun SubmitButtonContent(saving: MutableState<Boolean>, editing: MutableState<Boolean>) {
    if (saving.value) {
        // The spinner is 20dp with a 2dp stroke in the onPrimary colour, so it fits inside the
        // button in place of the text.
        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
    } else {
        // With editing true the button reads Save, otherwise Edit; the same button both opens the
        // form and saves it.
        Text(stringResource(if (editing.value) R.string.action_save else R.string.action_edit), fontWeight = FontWeight.SemiBold)
    }
}

/** The registration's vehicle, read only: one labelled line per detail. */
@Composable
fun RegistrationDetailsContent(registration: MutableState<DriverRegistrationData?>) {
    // With no registration loaded yet, the composable returns early and draws nothing, not an
    // empty card.
    val data = registration.value ?: return
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The year is the only detail that may be absent; a null year becomes an empty string so
        // every row holds text.
        listOf(
            R.string.vehicle_make to data.vehicleMake,
            R.string.vehicle_model to data.vehicleModel,
            R.string.vehicle_plate to data.licensePlateNumber,
            R.string.vehicle_color to data.vehicleColor,
            R.string.vehicle_year to (data.vehicleYear?.toString() ?: ""),
        ).forEach { (label, value) ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(label), color = MaterialTheme.colorScheme.onSurfaceVariant)
                // Any blank value, including a missing year, shows as a dash, so a row is never
                // left empty.
                Text(value.ifBlank { "—" }, fontWeight = FontWeight.Medium)
            }
        }
    }
}

/**
 * One document of the registration: its [label], its review [status] and the upload button, which
 * [onUpload] answers while [enabled].
 */
@Composable
fun AppUiUtils.DocumentUploadRow(label: String, status: VerificationStatus, onUpload: () -> Unit, enabled: Boolean) {
    // The status is turned into a string resource id and a colour before the row is built.
    val (statusText, statusColor) = documentStatusText(status)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the label column take all the width the button leaves, which keeps the
        // button at the row's end.
        Column(Modifier.weight(1f)) {
            Text(label, fontWeight = FontWeight.Medium)
            Text(stringResource(statusText), color = statusColor, style = MaterialTheme.typography.bodySmall)
        }
        // With enabled false the button is greyed and taps do not reach onUpload.
        TextButton(onClick = onUpload, enabled = enabled) { Text(stringResource(R.string.upload_photo)) }
    }
}

/** The text and the colour of a document's review [status]. */
@Composable
internal fun documentStatusText(status: VerificationStatus): Pair<Int, Color> {
    val colors = MaterialTheme.colorScheme
    // Any status other than the three named here shows as pending in the tertiary colour.
    return when (status) {
        VerificationStatus.Verified -> R.string.document_status_verified to colors.primary
        VerificationStatus.Rejected -> R.string.document_status_rejected to colors.error
        VerificationStatus.Missing -> R.string.document_status_missing to colors.onSurfaceVariant
        else -> R.string.document_status_pending to colors.tertiary
    }
}
