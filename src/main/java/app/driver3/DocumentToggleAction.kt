package app.driver3

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.DriverDocumentType

/**
 * A tap on a document of the documents screen: notes which document is being picked in
 * [pendingDocument] (its raw name) and opens the image picker through [picker]. [kind] is the
 * document: 6 the vehicle photo, 7 and 8 the national ID's front and back, 9 the driving licence,
 * 10 and 11 the vehicle registration's front and back. Nothing happens while a save runs.
 */
class DocumentToggleAction(
    private val picker: ActivityResultLauncher<String>,
    private val isSubmitting: MutableState<Boolean>,
    private val pendingDocument: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (isSubmitting.value) return
        val document = when (kind) {
            6 -> DriverDocumentType.vehicle_photo
            7 -> DriverDocumentType.national_id
            8 -> DriverDocumentType.national_id_back
            9 -> DriverDocumentType.driving_license
            10 -> DriverDocumentType.car_registration
            else -> DriverDocumentType.car_registration_back
        }
        pendingDocument.value = document.raw
        picker.launch("image/*")
    }
}
