package app.driver3

import androidx.compose.runtime.MutableState
import app.driver2.ComplaintRepository
import com.seltetix.core.models.Complaint
import kotlinx.coroutines.CoroutineScope

/**
 * The complaint form's send: stores [complaint]; on success marks the form sent and clears the
 * reason and phone fields, on failure shows [failureMessage]. [isSubmitting] is cleared either way.
 */
class SubmitComplaintAction(
    private val complaintRepository: ComplaintRepository,
    private val complaint: Complaint,
    private val failureMessage: String,
    private val isSubmitting: MutableState<Boolean>,
    private val isSent: MutableState<Boolean>,
    private val reason: MutableState<String>,
    private val phone: MutableState<String>,
    private val errorMessage: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            complaintRepository.submitComplaint(complaint)
            isSent.value = true
            reason.value = ""
            phone.value = ""
            errorMessage.value = null
        } catch (e: Exception) {
            errorMessage.value = failureMessage
        } finally {
            isSubmitting.value = false
        }
    }
}
