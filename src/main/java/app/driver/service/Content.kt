package app.driver.service

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.driver3.DriverRegistrationScreen
import app.driver3.RouteContentRenderer
import app.driver3.RouteResolver
import app.driver3.ScreenContent
import app.driver3.ScreenContentLambda5
import app.driver3.ScreenContentRenderer
import androidx.compose.ui.platform.LocalContext
import app.driver.ui.DriverUiHelpers
import app.driver2.DriverRegistrationRepository
import app.driver2.UserRepository
import app.driver3.DriverFlowLambda
import app.driver3.DriverFlowState
import androidx.navigation.NavGraphBuilder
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
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val userRepository = remember { UserRepository() }
    val pendingState = remember { mutableStateOf<Any?>(null) }
    // The root's action: the routes the screens hand it (main, notifications, ...) open in the root graph.
    val onAction: (Any?) -> Unit = remember(navController) { { route -> navController.navigate(route as String) } }
    @Suppress("UNCHECKED_CAST")
    val registrationState = registration as MutableState<Any?>
    @Suppress("UNCHECKED_CAST")
    val approvalState = user as MutableState<Any?>
    // The root graph: AppNavGraph's table, but its login route (ScreenHost waits on ActionCallback). Once ScreenHost
    // is in, this block is remember(navController) { AppNavGraph(...) }.
    val graph: NavGraphBuilder.() -> Unit = remember(navController) { {
        C.a_2.t(this, "loading", SharedDefaults.loadingContent)
        composable("login") {
            app.driver.ui.PaymentUiKt.renderOtpVerificationScreen(remember(navController) { PhoneVerificationCallback(navController, authState, authStatus, sessionState) },
                { navController.navigate("loading") }, remember(context) { app.ui.content.ContextActionLambda(context, 4) })
        }
        C.a_2.t(this, "otp", v0.b_2(ValueTextComposable(navController, authState, authStatus, sessionState), true, -294442638))
        C.a_2.t(this, "whatsappSignUp", v0.b_2(ScreenContent(onAction, 22), true, -531060463))
        C.a_2.t(this, "resumeRegistration", v0.b_2(RouteContentRenderer(navController, registrationState), true, -767678288))
        C.a_2.t(this, "pendingApproval", v0.b_2(DriverRegistrationScreen(scope, userRepository, registrationState, navController, onAction, approvalState, pendingState, flowState as MutableState<Any?>), true, -1004296113))
        C.a_2.t(this, "suspended", v0.b_2(ScreenContentLambda5(context, onAction, approvalState), true, -1240913938))
        C.a_2.t(this, "main", v0.b_2(ScreenContentRenderer(onAction, navController, 2), true, -1477531763))
        C.a_2.t(this, "intercity", v0.b_2(ScreenContent(navController, 20), true, -1714149588))
        C.a_2.t(this, "notifications", v0.b_2(ScreenContent(navController, 21), true, -1950767413))
        C.a_2.t(this, "help", v0.b_2(ScreenContent(navController, 10), true, -717681057))
        C.a_2.t(this, "chat/{rideId}", v0.b_2(ScreenContent(navController, 11), true, -954298882))
        C.a_2.t(this, "support/chat", v0.b_2(ScreenContent(navController, 12), true, -1190916707))
        C.a_2.t(this, "chats", v0.b_2(ScreenContent(navController, 13), true, -1427534532))
        C.a_2.t(this, "wallet", v0.b_2(ScreenContent(navController, 14), true, -1664152357))
        C.a_2.t(this, "addMoney/{amount}", v0.b_2(ScreenContent(navController, 15), true, -1900770182))
        C.a_2.t(this, "qiCardPayment/{amount}/{orderId}", v0.b_2(RouteContentRenderer(scope, navController, 3), true, -2137388007))
        C.a_2.t(this, "payoutRequest", v0.b_2(ScreenContent(navController, 16), true, 1920961464))
        C.a_2.t(this, "zainCashPayment/{amount}/{orderId}", v0.b_2(ScreenContentLambda5(scope, navController, context), true, 1684343639))
        C.a_2.t(this, "paymentReceipt", v0.b_2(ScreenContent(navController, 17), true, 1447725814))
        C.a_2.t(this, "profile/vehicle", v0.b_2(ScreenContent(navController, 18), true, 537100960))
        C.a_2.t(this, "profile/documents", v0.b_2(ScreenContent(navController, 19), true, 300483135))
    } }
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

    // The route an intent asks for (extra_open_route, RouteResolver's list): opened in the root graph once the driver is on main.
    val requested = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(activity.routeVersion.intValue) {
        RouteResolver(activity.pendingRoute.value as String?, { activity.pendingRoute.value = null }, requested).resolve()
    }
    LaunchedEffect(requested.value, state) {
        val route = requested.value ?: return@LaunchedEffect
        if (state != DriverFlowState.main) return@LaunchedEffect
        requested.value = null
        if (route != "main") runCatching { navController.navigate(route) }
    }
}
