package app.driver.service

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.driver3.AppNavGraph
import app.driver3.AppStateHolder
import app.driver3.AuthStateSyncEffect
import app.driver3.BonusLoader
import app.driver3.PairedFetchJob
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import app.driver3.RouteResolver
import app.driver3.StyleReloadLambda
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavBackStackEntry
import app.driver3.LocaleTags
import app.driver3.FirstLaunchSetup
import app.driver3.openWhatsApp
import android.content.Context
import app.driver3.TranslateTextLambda
import app.driver3.refresh
import androidx.compose.ui.platform.LocalContext
import app.driver.ui.DriverUiHelpers
import app.driver2.DriverRegistrationRepository
import app.driver2.UserRepository
import app.driver3.DriverFlowLambda
import app.driver3.DriverFlowState
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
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
    val context = LocalContext.current
    // The first-launch setup's flag, which DriverApp clears on a fresh install; a session already signed in has passed
    // the setup, which comes before the phone entry.
    val setupDone = remember { mutableStateOf<Boolean?>(auth.currentUser != null ||
        context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE).getBoolean("driver.firstLaunchSetup.completed", false)) }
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
    // A session whose users/{uid} document goes away once seen is signed out (AuthStateSyncEffect); busy marks the user seen.
    val sessionBusy = remember { mutableStateOf(false) }
    LaunchedEffect(user.value) { AuthStateSyncEffect(this, { sessionBusy.value = false }, user, sessionBusy) }
    val navController = rememberNavController()
    // The sign-in step's state, shared by the phone and code routes: the code session id and the phone it went to.
    val authState = remember { mutableStateOf<String?>(null) }
    val authStatus = remember { mutableStateOf<String?>(null) }
    val state = DriverFlowLambda(loggedIn, user, needsSignUp, flowState, registration).invoke() as DriverFlowState
    flowState.value = state
    val scope = rememberCoroutineScope()
    val userRepository = remember { UserRepository() }
    val pendingState = remember { mutableStateOf<Any?>(null) }
    // The root's action: the routes the screens hand it (main, notifications, ...) open in the root graph; main only once
    // the auth-state routing allows it (a suspended account's retry stays on its screen).
    // The sign-up screen's action (whatsappSignUp, NavigationAction kind 7) opens the sign-up with support in WhatsApp.
    val onAction: (Any?) -> Unit = remember(navController, context) { { route ->
        if (route == "whatsappSignUp") openWhatsApp(context)
        else if (route != "main" || flowState.value == DriverFlowState.main) navController.navigate(route as String) } }
    @Suppress("UNCHECKED_CAST")
    val registrationState = registration as MutableState<Any?>
    @Suppress("UNCHECKED_CAST")
    val approvalState = user as MutableState<Any?>
    // The root graph: the app's route table (AppNavGraph), built once for this controller.
    @Suppress("UNCHECKED_CAST")
    val graph = remember(navController) {
        AppNavGraph(authState as MutableState<Any?>, authStatus as MutableState<Any?>, navController, context, flowState as MutableState<Any?>, onAction,
            registrationState, scope, userRepository, approvalState, pendingState)
    }
    // The first-launch setup (FirstLaunchSetup) stands before the phone entry until it is done.
    if (setupDone.value == false && state == DriverFlowState.login) {
        FirstLaunchSetup(setupDone)
        return
    }
    NavHost(navController, startDestination = "loading", builder = graph)
    LaunchedEffect(state) {
        val route = state.name
        if (navController.currentDestination?.route != route) {
            navController.navigate(route) {
                popUpTo(navController.graph.id) { inclusive = true }
                launchSingleTop = true
            }
        }
    }

    // On main, the session's preloads (profile, rides, wallet, the bonus campaign) for the signed-in driver, as the lost
    // session start ran them, and the device's FCM token sent to drivers/{uid} and users/{uid} (PairedFetchJob); where the
    // messaging component is not registered, getInstance throws and no token is sent.
    LaunchedEffect(uid.value, state) { uid.value?.takeIf { state == DriverFlowState.main }?.let { id ->
        AppStateHolder.refresh(id, false)
        runCatching { FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> scope.launch { PairedFetchJob(id, token).run() } } }
        with(BonusLoader(id)) { load() }
    } }
    // The signed-in driver's registration status alerts: its review outcome announced once (ActionCallback kind 4).
    LaunchedEffect(uid.value) { uid.value?.let { id ->
        app.driver2.observeRegistration(DriverRegistrationRepository(), id).collect { app.driver.ActionCallback(4, app.registration.DriverRegistrationMapper(context), id).invoke(it) }
    } }
    // The app's language (the settings' choice) kept on the signed-in user's users/{uid} as preferredLanguage, with the device id.
    LaunchedEffect(uid.value, LocaleTags.arabicLocale.value) { TranslateTextLambda(uid.value, LocaleTags.arabicLocale.value, userRepository).invoke(this) }

    // The route an intent asks for (extra_open_route, RouteResolver's list): opened in the root graph by StyleReloadLambda once
    // the driver is on main and the graph is past loading (single top; the route already shown or main is only cleared).
    val requested = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(activity.routeVersion.intValue) {
        RouteResolver(activity.pendingRoute.value as String?, { activity.pendingRoute.value = null }, requested).resolve()
    }
    val shown = remember { mutableStateOf<NavBackStackEntry?>(null) }
    LaunchedEffect(navController) { navController.currentBackStackEntryFlow.collect { shown.value = it } }
    val flow = rememberUpdatedState(state)
    LaunchedEffect(requested.value, state, shown.value) { StyleReloadLambda(requested, flow, shown, navController).invoke(this) }
}
