/*
 * Submits a complaint through the repository and reports the outcome through three shared states.
 * It can run as a suspend lambda on a CoroutineScope, which simply delegates to run. run clears
 * isSubmitting on both paths, then sets either isSuccess or errorMessage.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Complaint
import app.driver2.ComplaintRepository

internal class SubmitComplaintJob(
    private val complaintRepository: ComplaintRepository,
    private val complaint: Complaint,
    private val message: String,
    private val isSubmitting: MutableState<Boolean>,
    private val isSuccess: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(complaintRepository: ComplaintRepository, complaint: Complaint, message: String,
        isSubmitting: MutableState<Boolean>, isSuccess: MutableState<Boolean>, errorMessage: MutableState<String?>,
        continuation: kotlin.coroutines.Continuation<*>?) :
        this(complaintRepository, complaint, message, isSubmitting, isSuccess, errorMessage)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            complaintRepository.submitComplaint(complaint)
            isSubmitting.value = false
            isSuccess.value = true
        } catch (e: Exception) {
            isSubmitting.value = false
            errorMessage.value = message
        }
    }
}
