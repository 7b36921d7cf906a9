/*
 * Acts as one Function1 whose behaviour is chosen by kind: 0 handles an OTP-request response, 1
 * routes a menu selection, 2 fills a lazy list for the incentives screen, 3 records a load
 * failure, and any other value draws a sonar animation. The four slots primary, secondary,
 * onSuccess and onFailure carry different objects for each kind and are cast on every call. A
 * caller must therefore pass exactly the types the chosen branch expects, or invoke throws
 * ClassCastException. Every branch returns Unit.
 */
package app.driver2

import android.content.Context
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.driver.ui.RideScreens
import app.driver3.DriverIncentivesUiState
import app.driver3.DriverScreenContent
import app.driver3.FieldUpdater
import app.driver3.LeaderboardRow
import app.driver3.MenuContent
import app.driver3.SonarColor
import app.driver3.SharedComposables
import com.google.firebase.functions.HttpsCallableResult
import kotlin.math.cos
import kotlin.math.sin
import com.seltetix.driver.R

class MultiCallbackLambda(
    private val primary: Any?,
    private val secondary: Any?,
    private val onSuccess: Any?,
    private val onFailure: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val result = p1 as HttpsCallableResult
                val data = result.data as? Map<*, *>
                // The session id is read from the otpSessionId key of the callable's result map; a
                // non-map result or a missing or non-string value leaves it null.
                val sessionId = data?.get("otpSessionId") as? String
                val actionState = primary as ActionState
                val authAction = secondary as AuthAction
                // Null, empty or whitespace-only ids count as an invalid response: the
                // MultiCallbackLambda in onSuccess receives a DispatchException with
                // INVALID_OTP_RESPONSE, and the FieldUpdater in onFailure is not called.
                if (sessionId.isNullOrBlank()) {
                    Log.e("OTP_PARITY", "otp_request_invalid_response provider=${actionState.provider()} flow=${authAction.wireValue}")
                    (onSuccess as MultiCallbackLambda).invoke(DispatchException(AuthErrorCode.INVALID_OTP_RESPONSE, null))
                } else {
                    // Only the first eight characters of the session id are logged; the full id
                    // goes to the FieldUpdater held in onFailure.
                    Log.i("OTP_PARITY", "otp_request_code_sent provider=${actionState.provider()} flow=${authAction.wireValue} session=${sessionId.take(8)}")
                    (onFailure as FieldUpdater).invoke(sessionId)
                }
                Unit
            }
            1 -> {
                val route = p1 as String
                (primary as Function1<Boolean, Unit>).invoke(false)
                val onNavigate = secondary as Function1<String, Unit>
                // Most routes pass their own name to onNavigate, but "conversations" is sent as
                // "chats", while "logout" and "notifications" call the zero-argument callbacks in
                // onFailure and onSuccess instead.
                when (route) {
                    "drawer" -> { }
                    "logout" -> (onFailure as Function0<Unit>).invoke()
                    "earnings" -> onNavigate.invoke("earnings")
                    "wallet" -> onNavigate.invoke("wallet")
                    "profile" -> onNavigate.invoke("profile")
                    "help" -> onNavigate.invoke("help")
                    "history" -> onNavigate.invoke("history")
                    "notifications" -> (onSuccess as Function0<Unit>).invoke()
                    "settings" -> onNavigate.invoke("settings")
                    "conversations" -> onNavigate.invoke("chats")
                }
                Unit
            }
            2 -> {
                val lazyListScope = p1 as LazyListScope
                val uiState = secondary as MutableState<DriverIncentivesUiState>
                val isOnline = onSuccess as MutableState<Boolean>
                // Items are added in a fixed order: the menu for tab 1, screen content for tabs 3
                // and 4, then one loading, empty or leaderboard section. The tab 4 content is
                // driven by the state in onFailure, not by uiState.
                lazyListScope.item {
                    MenuContent(
                        selectedTab = 1,
                        uiState = uiState,
                        isOnline = isOnline
                    )
                }
                lazyListScope.item { DriverScreenContent(selectedTab = 3, uiState = uiState) }
                val sectionState = onFailure as MutableState<*>
                lazyListScope.item { DriverScreenContent(selectedTab = 4, uiState = sectionState) }
                val currentState = uiState.value as DriverIncentivesUiState
                // While loading, only primaryTab is shown and the leaderboard in primary is not
                // read; otherwise an empty list gives secondaryTab and a non-empty one gives one
                // LeaderboardRow per entry.
                if (currentState.loading) {
                    lazyListScope.item { SharedComposables.primaryTab() }
                } else {
                    val leaderboard = primary as List<Map<String, Any?>>
                    if (leaderboard.isEmpty()) {
                        lazyListScope.item { SharedComposables.secondaryTab() }
                    } else {
                        lazyListScope.items(
                            items = leaderboard,
                            key = O7.A_2(21)
                        ) { entry ->
                            LeaderboardRow(
                                entry = entry,
                                isOnline = isOnline
                            )
                        }
                    }
                }
                Unit
            }
            3 -> {
                // A load failure shows the exception's localized message in the String? state held
                // in secondary, or the driver_home_error_load string when that message is null.
                // The Boolean state in onSuccess then goes to RideScreens.setBooleanValue with
                // false, and the Int state in onFailure is reset to 0.
                val e = p1 as Exception
                (secondary as MutableState<String?>).value = e.localizedMessage ?: (primary as Context).getString(R.string.driver_home_error_load)
                RideScreens.setBooleanValue(onSuccess as MutableState<Boolean>, false)
                (onFailure as MutableState<Int>).value = 0
                Unit
            }
            else -> {
                val scope = p1 as DrawScope
                // All sonar geometry scales with the shorter canvas side: on a 300 by 500 pixel
                // canvas, maxRadius is 300 × 0.34 = 102 pixels.
                val maxRadius = scope.size.minDimension * 0.34f
                listOf(
                    (primary as State<Float>).value,
                    (secondary as State<Float>).value,
                    (onSuccess as State<Float>).value
                ).forEach { progress ->
                    val radius = maxRadius * progress
                    // Each ring grows and fades with its progress value: progress 0.5 gives radius
                    // 51 and alpha 0.07 on that canvas. Progress 0 (zero radius) and progress
                    // above about 0.993 (alpha at or below 0.001) draw nothing.
                    val alpha = (1f - progress) * 0.14f
                    if (radius > 0f && alpha > 0.001f) {
                        scope.drawCircle(color = SonarColor.copy(alpha = alpha), radius = radius, center = scope.center)
                    }
                }
                // Two dots sit on opposite sides of the centre. The brighter 4 dp dot is at 0.62 ×
                // maxRadius along the rotation angle in degrees taken from onFailure; the dimmer 3
                // dp dot is at 0.82 × maxRadius, 180 degrees further round.
                val robotDistance = maxRadius * 0.82f
                val rotation = (onFailure as State<Float>).value.toDouble()
                val angle = Math.toRadians(rotation)
                val complementaryAngle = Math.toRadians(rotation + 180.0)
                val activeRobotDistance = 0.62f * maxRadius
                // With rotation 0 and maxRadius 102, the active dot sits 63.24 pixels right of
                // centre and the other 83.64 pixels left; since canvas y grows downward, a rising
                // rotation moves both dots clockwise.
                val activeRobotX = scope.center.x + (activeRobotDistance * cos(angle)).toFloat()
                val activeRobotY = scope.center.y + (activeRobotDistance * sin(angle)).toFloat()
                scope.drawCircle(
                    color = SonarColor.copy(alpha = 0.55f),
                    radius = with(scope) { 4.dp.toPx() },
                    center = Offset(activeRobotX, activeRobotY)
                )
                val complementaryRobotX = scope.center.x + (robotDistance * cos(complementaryAngle)).toFloat()
                val complementaryRobotY = scope.center.y + (robotDistance * sin(complementaryAngle)).toFloat()
                scope.drawCircle(
                    color = SonarColor.copy(alpha = 0.4f),
                    radius = with(scope) { 3.dp.toPx() },
                    center = Offset(complementaryRobotX, complementaryRobotY)
                )
                Unit
            }
        }
    }
}
