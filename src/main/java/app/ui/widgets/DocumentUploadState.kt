package app.ui.widgets

import app.driver3.VerificationStatus
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.core.models.DriverRegistrationStatus

/**
 * The review state of one document of [registration] whose uploaded file is at [url]: Missing
 * without a file, else the registration's review: Verified once approved, Rejected when rejected or
 * sent back for more information, Pending otherwise.
 */
fun documentUploadState(registration: DriverRegistrationData?, url: String?): VerificationStatus = when {
    url.isNullOrBlank() -> VerificationStatus.Missing
    registration?.status == DriverRegistrationStatus.approved -> VerificationStatus.Verified
    registration?.status == DriverRegistrationStatus.rejected ||
        registration?.status == DriverRegistrationStatus.more_info_needed -> VerificationStatus.Rejected
    else -> VerificationStatus.Pending
}
