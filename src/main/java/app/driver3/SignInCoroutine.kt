/*
 * Signs in with a credential through the `auth` object of `authRepo` and reports progress and
 * errors through Compose states. The loading flag is cleared on every path, including the early
 * return, success and failure.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.driver.ui.RideScreens
import app.driver2.ActionState
import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import com.seltetix.driver.R

internal suspend fun SignInCoroutine(
    authRepo: ActionState,
    credential: AuthCredential,
    context: Context,
    signedIn: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    pending: MutableState<Boolean>,
    onSuccess: () -> Unit,
    errorMessage: MutableState<String?>,
) {
    // When already signed in, the sign-in call is skipped.
    if (signedIn.value) {
        RideScreens.setBooleanValue(loading, false)
        return
    }
    try {
        authRepo.auth.signInWithCredential(credential).await()
        pending.value = true
        delay(220)
        // A second check after the 220 ms pause skips onSuccess if `signedIn` became true
        // meanwhile.
        if (signedIn.value) {
            return
        }
        signedIn.value = true
        onSuccess()
    } catch (e: Exception) {
        // An exception without a localized message falls back to the generic sign-in error string.
        errorMessage.value = e.localizedMessage ?: context.getString(R.string.error_sign_in_failed)
    } finally {
        RideScreens.setBooleanValue(loading, false)
    }
}
