package app.driver3

import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.User
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun AuthStateSyncEffect(
    scope: CoroutineScope,
    onSignedOut: () -> Unit,
    user: MutableState<User?>,
    busy: MutableState<Boolean>,
) {
    val currentUser = user.value
    // A present user marks the session busy; busy is what tells a later null user apart from never
    // having signed in.
    if (currentUser != null) { busy.value = true } else if (busy.value) {
        // The user is gone while a session was active: sign out and report it.
        try { FirebaseAuth.getInstance().signOut() } catch (e: Throwable) { }
        // Runs even when signOut throws, because that exception is swallowed.
        onSignedOut()
    }
}
