/*
 * Builds the app's navigation graph. The class is a function object that receives a
 * NavGraphBuilder and passes it twenty-one route strings, each with a content object, through
 * C.a_2.t. The constructor arguments are held in fields and handed to the content objects, so the
 * screens share them. For example, sessionState reaches login, otp and pendingApproval;
 * registrationState reaches resumeRegistration and pendingApproval; approvalState reaches
 * pendingApproval and suspended.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import app.driver2.UserRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Each MutableState is only passed on, never read here. Any screen that gets the same instance
 * sees writes made by the others.
 */
class AppNavGraph(authState: MutableState<Any?>, authStatus: MutableState<Any?>, navController: C3.L_2, context: Context, sessionState: MutableState<Any?>, onAction: Function1<Any?, Unit>, registrationState: MutableState<Any?>, scope: CoroutineScope, userRepository: UserRepository, approvalState: MutableState<Any?>, pendingState: MutableState<Any?>) : Function1<NavGraphBuilder, Unit> {
    val authState: MutableState<Any?>
    val authStatus: MutableState<Any?>
    val navController: C3.L_2
    val context: Context
    val sessionState: MutableState<Any?>
    val onAction: Function1<Any?, Unit>
    val registrationState: MutableState<Any?>
    val scope: CoroutineScope
    val userRepository: UserRepository
    val approvalState: MutableState<Any?>
    val pendingState: MutableState<Any?>

    /**
     * Routes are passed in a fixed order, starting with "loading". Strings with brace segments,
     * such as "chat/{rideId}" or "qiCardPayment/{amount}/{orderId}", take part of the route as a
     * value.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // This route is the only one whose content is passed directly as
        // SharedDefaults.loadingContent, without a v0.b_2 wrapper.
        C.a_2.t(builder, "loading", SharedDefaults.loadingContent)
        // The same v0.b_2 pattern repeats on every later route: a content object, true, and an
        // integer that differs on each line.
        C.a_2.t(builder, "login", v0.b_2(ScreenHost(authState, authStatus, navController, context, sessionState), true, -57824813))
        C.a_2.t(builder, "otp", v0.b_2(ValueTextComposable(navController, authState, authStatus, sessionState), true, -294442638))
        // ScreenContent is reused across many routes. Each use differs only in the value it
        // captures (onAction here, navController elsewhere) and the trailing integer.
        C.a_2.t(builder, "whatsappSignUp", v0.b_2(ScreenContent(onAction, 22), true, -531060463))
        C.a_2.t(builder, "resumeRegistration", v0.b_2(RouteContentRenderer(navController, registrationState), true, -767678288))
        // This route gets the most shared state: the coroutine scope and user repository, plus
        // registration, approval, pending and session state.
        C.a_2.t(builder, "pendingApproval", v0.b_2(DriverRegistrationScreen(scope, userRepository, registrationState, navController, onAction, approvalState, pendingState, sessionState), true, -1004296113))
        C.a_2.t(builder, "suspended", v0.b_2(ScreenContentLambda5(context, onAction, approvalState), true, -1240913938))
        C.a_2.t(builder, "main", v0.b_2(ScreenContentRenderer(onAction, navController, 2), true, -1477531763))
        C.a_2.t(builder, "intercity", v0.b_2(ScreenContent(navController, 20), true, -1714149588))
        C.a_2.t(builder, "notifications", v0.b_2(ScreenContent(navController, 21), true, -1950767413))
        C.a_2.t(builder, "help", v0.b_2(ScreenContent(navController, 10), true, -717681057))
        C.a_2.t(builder, "chat/{rideId}", v0.b_2(ScreenContent(navController, 11), true, -954298882))
        C.a_2.t(builder, "support/chat", v0.b_2(ScreenContent(navController, 12), true, -1190916707))
        C.a_2.t(builder, "chats", v0.b_2(ScreenContent(navController, 13), true, -1427534532))
        C.a_2.t(builder, "wallet", v0.b_2(ScreenContent(navController, 14), true, -1664152357))
        C.a_2.t(builder, "addMoney/{amount}", v0.b_2(ScreenContent(navController, 15), true, -1900770182))
        // The two payment routes take the coroutine scope, unlike the other navController-only
        // screens.
        C.a_2.t(builder, "qiCardPayment/{amount}/{orderId}", v0.b_2(RouteContentRenderer(scope, navController, 3), true, -2137388007))
        C.a_2.t(builder, "payoutRequest", v0.b_2(ScreenContent(navController, 16), true, 1920961464))
        C.a_2.t(builder, "zainCashPayment/{amount}/{orderId}", v0.b_2(ScreenContentLambda5(scope, navController, context), true, 1684343639))
        C.a_2.t(builder, "paymentReceipt", v0.b_2(ScreenContent(navController, 17), true, 1447725814))
        C.a_2.t(builder, "profile/vehicle", v0.b_2(ScreenContent(navController, 18), true, 537100960))
        C.a_2.t(builder, "profile/documents", v0.b_2(ScreenContent(navController, 19), true, 300483135))
    }

    init {
        this.authState = authState
        this.authStatus = authStatus
        this.navController = navController
        this.context = context
        this.sessionState = sessionState
        this.onAction = onAction
        this.registrationState = registrationState
        this.scope = scope
        this.userRepository = userRepository
        this.approvalState = approvalState
        this.pendingState = pendingState
    }
}
