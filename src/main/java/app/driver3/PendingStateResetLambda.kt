package app.driver3

import androidx.compose.runtime.MutableState
import app.auth.AuthViewModel
import app.driver3.VerificationStatus

/**
 * Clears the local pending flag. Unless verification is initializing or
 * pending, the view model is refreshed first.
 */
private val ResetPendingState: (AuthViewModel, MutableState<Boolean>) -> Unit =
    { viewModel, pending ->
        val status = viewModel.stateFlow.value
        if (status != VerificationStatus.INITIALIZING &&
            status != VerificationStatus.PENDING
        ) {
            // Status is read once before this call, so a change caused by refresh does not affect
            // the check.
            viewModel.refresh()
        }
        pending.value = false
    }
