package app.driver.service

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.driver3.PhoneVerificationCallback
import app.driver3.SharedDefaults
import app.driver3.ValueTextComposable
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.core.models.User
import com.seltetix.driver.MainActivity

/**
 * The app's root screen: follows the signed-in user, their users/{uid} document and their driver
 * registration, and routes the root graph to the screen the auth-state routing (DriverFlowLambda case 2) picks.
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
    val navController = rememberNavController()
    // The sign-in step's state, shared by the phone and code routes: the code session id and the phone it went to.
    val authState = remember { mutableStateOf<String?>(null) }
    val authStatus = remember { mutableStateOf<String?>(null) }
    val state = DriverFlowLambda(loggedIn, user, needsSignUp, flowState, registration).invoke() as DriverFlowState
    flowState.value = state
    @Suppress("UNCHECKED_CAST")
    val sessionState = flowState as MutableState<DriverFlowState>
    // The root graph: the AppNavGraph routes whose screens are built so far. A state with no route yet shows loading.
    NavHost(navController, startDestination = "loading") {
        C.a_2.t(this, "loading", SharedDefaults.loadingContent)
        composable("login") {
            val context = LocalContext.current
            app.driver.ui.PaymentUiKt.renderOtpVerificationScreen(remember(navController) { PhoneVerificationCallback(navController, authState, authStatus, sessionState) },
                { navController.navigate("loading") }, remember(context) { app.ui.content.ContextActionLambda(context, 4) })
        }
        C.a_2.t(this, "otp", v0.b_2(ValueTextComposable(navController, authState, authStatus, sessionState), true, -294442638))
        composable("main") { Column(Modifier.fillMaxSize()) { DriverHomeScreen() } }
    }
    LaunchedEffect(state) {
        val route = if (state in routed) state.name else "loading"
        if (navController.currentDestination?.route != route) {
            navController.navigate(route) {
                popUpTo(navController.graph.id) { inclusive = true }
                launchSingleTop = true
            }
        }
    }
}

/** The flow states that have their route in the root graph. */
private val routed = setOf(DriverFlowState.loading, DriverFlowState.login, DriverFlowState.otp, DriverFlowState.main)
