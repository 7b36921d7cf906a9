package app.driver.service

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import android.app.Activity
import app.driver2.ActionState
import app.driver2.AuthAction
import app.driver3.PhoneInputContent
import app.driver.ui.DriverUiHelpers
import app.driver.ui.DriverUiHelpers2.DriverHomeScreen
import app.driver2.DriverRegistrationRepository
import app.driver2.UserRepository
import app.driver3.DriverFlowLambda
import app.driver3.DriverFlowState
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.core.models.User
import com.seltetix.driver.MainActivity

/**
 * The app's root screen: follows the signed-in user, their users/{uid} document and their driver
 * registration, and shows the screen the auth-state routing (DriverFlowLambda case 2) picks.
 */
@Composable
fun Content(activity: MainActivity) {
    val auth = FirebaseAuth.getInstance()
    val loggedIn = remember { mutableStateOf(auth.currentUser != null) }
    val uid = remember { mutableStateOf(auth.currentUser?.uid) }
    val user: MutableState<User?> = remember { mutableStateOf(null) }
    // Set once the signed-in user's document is found missing: that session still has to sign up.
    val needsSignUp = remember { mutableStateOf(false) }
    val flowState: MutableState<DriverFlowState?> = remember { mutableStateOf(null) }
    val registration: MutableState<DriverRegistrationData?> = remember { mutableStateOf(null) }
    DisposableEffect(auth) {
        val listener = FirebaseAuth.AuthStateListener {
            loggedIn.value = it.currentUser != null
            uid.value = it.currentUser?.uid
        }
        auth.addAuthStateListener(listener)
        onDispose { auth.removeAuthStateListener(listener) }
    }
    LaunchedEffect(uid.value) {
        val id = uid.value
        user.value = null
        needsSignUp.value = false
        if (id == null) return@LaunchedEffect
        registration.value = DriverUiHelpers.fetchDriverRegistration(DriverRegistrationRepository(), id)
        UserRepository().observeUser(id).collect {
            user.value = it
            needsSignUp.value = it == null
        }
    }
    val state = DriverFlowLambda(loggedIn, user, needsSignUp, flowState, registration).invoke() as DriverFlowState
    flowState.value = state
    when (state) {
        DriverFlowState.main -> Column(Modifier.fillMaxSize()) { DriverHomeScreen() }
        DriverFlowState.login -> Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) { PhoneEntry() }
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}

/** The signed-out start: the phone row, whose keyboard "done" sends the sign-in code to the number. */
@Composable
private fun PhoneEntry() {
    val phone = remember { mutableStateOf<Any?>("") }
    val error = remember { mutableStateOf<Any?>(null) }
    val loading = remember { mutableStateOf<Any?>(false) }
    val picker = remember { mutableStateOf<Any?>(false) }
    val focused = remember { mutableStateOf<Any?>(false) }
    val colors = MaterialTheme.colorScheme
    val send: (Any?, Any?, Any?) -> Any? = { _, activity, number ->
        ActionState.sendOtp(ActionState(), activity as Activity, number as String, { loading.value = false }, { loading.value = false },
            { e -> loading.value = false; error.value = (e as? Exception)?.message }, AuthAction.SIGN_IN)
    }
    PhoneInputContent(colors.primary.value.toLong(), colors.outline.value.toLong(), colors.onSurface.value.toLong(), loading.value != true,
        LocalContext.current, send, false, colors.error.value.toLong(), picker, colors.primary.value.toLong(), loading, phone, error, focused,
        colors.onSurfaceVariant.value.toLong()).invoke(currentComposer, 0)
}
