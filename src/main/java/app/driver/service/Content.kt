package app.driver.service

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
