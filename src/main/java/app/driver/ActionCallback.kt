/*
 * Packs many small callbacks into one function object: the integer kind picks a branch in invoke,
 * and first and second carry the values that branch captured, cast back to the types it expects.
 * The branches handle a phone-check result, build a video TextureView, a WebView or a themed map
 * view, fill lazy lists, store a picked URI, clear focus, compute an offset, snap a point to a
 * route, track layout overlap, copy text, navigate, announce registration status changes and open
 * notification settings. The caller must pair each kind with arguments of the matching types, or
 * the casts throw ClassCastException. Any kind outside 2 to 16 falls to the notification-settings
 * branch.
 */
package app.driver

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.TextureView
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.google.firebase.functions.HttpsCallableResult as CallResult
import app.common.ItemKeySelector
import app.driver.service.DriverPushHelper
import app.driver.service.SendSystemNotificationJob
import app.driver3.CameraMode
import app.driver3.ComposableSingletons
import app.driver3.DriverMapThemeState
import app.driver3.ItemKeyLambda
import app.driver3.MapStyleCallback
import app.driver3.NavigationCallbacks
import app.driver3.QiCardWebChromeClient
import app.driver3.QiCardWebViewClient
import app.otp.PhoneCheckCallback
import app.registration.DriverRegistrationMapper
import app.text.NumberTextFormatter
import app.ui.content.LayoutChangeListener
import app.common.ItemBuilder
import app.ui.sheet.SheetBuilderLambda
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.core.models.DriverRegistrationStatus
import com.seltetix.core.models.DriverWorld
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.maplibre.android.maps.MapView
import com.seltetix.driver.R

/**
 * Unchecked casts are suppressed because value, first and second arrive as Any? and several
 * branches cast them to generic types such as MutableState<Uri?> or List<LatLng>, which cannot be
 * checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class ActionCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any> {

    /**
     * The result depends on the branch: Unit for side-effect branches, a View for the factory
     * branches, and an IntOffset or LatLng for the computed ones; kinds 5, 8, 10 and 16 return
     * whatever their last call yields.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        2 -> {
            val result = value as CallResult
            val payload = result.data
            // The response data is read as a map, and a non-map payload, a missing key or a
            // non-boolean value all count as exists = false.
            val existsValue = (payload as? Map<*, *>)?.get("exists") as? kotlin.Boolean
            val exists = existsValue ?: false
            // The log line carries only what NumberTextFormatter.lastDigits(4, …) returns for the
            // phone string in first, and the callback in second then receives the flag.
            Log.i(
                "OTP_PARITY",
                "otp_check_phone_success exists=$exists phone_suffix=${NumberTextFormatter.lastDigits(4, first as String)}",
            )
            (second as PhoneCheckCallback)(exists)
            Unit
        }
        3 -> {
            val context = value as Context
            // The texture view is made non-opaque so transparent pixels let content behind it show
            // through.
            val view = TextureView(context).also {
                it.isOpaque = false
            }
            val player = first as ExoPlayer
            player.setVideoTextureView(view)
            // Layout changes of the new view are reported to a LayoutChangeListener built from the
            // state in second and the value 0.
            view.addOnLayoutChangeListener(
                LayoutChangeListener(
                    second as MutableState<*>,
                    0,
                ),
            )
            view
        }
        4 -> {
            // A null snapshot or a null status does nothing and returns Unit.
            val data = value as DriverRegistrationData?
            if (data != null) {
                val status = data.status
                if (status != null) {
                    // Only final review outcomes are announced to the driver
                    val notify = ((status == DriverRegistrationStatus.approved) || (status == DriverRegistrationStatus.rejected)) || (status == DriverRegistrationStatus.more_info_needed)
                    if (notify) {
                        val mapper = first as DriverRegistrationMapper
                        val mapperContext = mapper.context
                        // The raw status last announced is stored in driver_prefs, so repeated
                        // snapshots with the same status post nothing, and a new status of the
                        // three kinds posts once.
                        val prefs = mapperContext.getSharedPreferences("driver_prefs", 0)
                        val lastNotified = prefs.getString("driver.registration.lastNotifiedStatus", "")
                        val alreadyNotified = (lastNotified ?: "") == status.raw
                        if (!alreadyNotified) {
                            val rejectionReason = data.rejectionReason
                            val context = mapper.context
                            // The rejected and more-info texts pass the localized description and
                            // the optional rejection reason through
                            // DriverRegistrationMapper.formatReason; the else arm cannot be
                            // reached here because notify already limited status to these three
                            // values.
                            val texts = when (status) {
                                DriverRegistrationStatus.approved -> Pair(
                                    context.getString(R.string.reg_status_pushover_approved_title),
                                    context.getString(R.string.reg_status_pushover_approved_description),
                                )
                                DriverRegistrationStatus.rejected -> {
                                    val description = context.getString(R.string.reg_status_pushover_rejected_descriptions)
                                    Pair(
                                        context.getString(R.string.reg_status_pushover_rejected_title),
                                        DriverRegistrationMapper.formatReason(description, rejectionReason),
                                    )
                                }
                                DriverRegistrationStatus.more_info_needed -> {
                                    val description = context.getString(R.string.reg_status_pushover_more_info_description)
                                    Pair(
                                        context.getString(R.string.reg_status_pushover_more_info_title),
                                        DriverRegistrationMapper.formatReason(description, rejectionReason),
                                    )
                                }
                                else -> Pair("", "")
                            }
                            val title = texts.first
                            val message = texts.second
                            // The job gets the string in second and runs on an IO coroutine in a
                            // fresh scope that is not awaited, while the local notification is
                            // shown right away on the calling thread.
                            CoroutineScope(Dispatchers.IO).launch(
                                block = { SendSystemNotificationJob(second as String, title, message).run() },
                            )
                            DriverPushHelper.showRequestNotification(context, title, message)
                            // The status is recorded only after both notifications have been
                            // started, and apply writes it asynchronously.
                            val raw = status.raw
                            val statusPrefs = context.getSharedPreferences("driver_prefs", 0)
                            statusPrefs.edit().putString("driver.registration.lastNotifiedStatus", raw).apply()
                        }
                    }
                }
            }
            Unit
        }
        5 -> {
            // Items come from the current value of the state in first, and the row count is that
            // list's size; the string in second goes to the row content lambda along with the
            // list.
            val scope = value as LazyListScope
            val items = (first as MutableState<*>).value as List<*>
            val selected = second as String
            // The row content is wrapped by composableLambdaInstance and cast to the item-scope
            // lambda shape that LazyListScope.items expects.
            scope.items(
                items.size,
                ItemBuilder(5, ItemKeySelector(10), items),
                ItemKeyLambda(0, items),
                composableLambdaInstance(-632812321, true, SheetBuilderLambda(1, items, selected))
                    as (@Composable LazyItemScope.(Int) -> Unit),
            )
        }
        6 -> {
            // A null URI leaves the state untouched and skips the haptic feedback.
            val uri = value as Uri?
            if (uri != null) {
                (second as MutableState<Uri?>).value = uri
                val haptics = first as HapticFeedback
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            Unit
        }
        7 -> {
            val focusManager = first as FocusManager
            focusManager.clearFocus()
            // The keyboard controller may be null, in which case only focus is cleared.
            val keyboardController = second as SoftwareKeyboardController?
            if (keyboardController != null) {
                keyboardController.hide()
            }
            Unit
        }
        8 -> {
            val scope = value as LazyListScope
            // One fixed item is emitted before the keyed rows and one after them, so the list gets
            // items.size + 2 entries.
            scope.item { ComposableSingletons.lambda1(currentComposer, 0) }
            val items = first as List<*>
            val keyBlock = ItemBuilder(12, ItemKeySelector(24), items)
            scope.items(
                items.size,
                keyBlock,
                ItemKeyLambda(8, items),
                composableLambdaInstance(-632812321, true, SheetBuilderLambda(3, items, second as Function1<*, *>))
                    as (@Composable LazyItemScope.(Int) -> Unit),
            )
            scope.item { ComposableSingletons.lambda2(currentComposer, 0) }
        }
        9 -> {
            val density = first as Density
            // The state value is taken as a dp amount and rounded to whole pixels; for example, 24
            // at density 2.0 gives IntOffset(0, 48).
            val offset = ((second as State<*>).value as Number).toFloat()
            val offsetPx = with(density) { offset.dp.roundToPx() }
            IntOffset(0, offsetPx)
        }
        10 -> {
            val world = value as DriverWorld
            (first as Function1<Boolean, Unit>)(false)
            (second as Function1<DriverWorld, Unit>)(world)
        }
        11 -> {
            val themeState = second as DriverMapThemeState
            val backgroundColor = themeState.mapBackgroundColorArgb
            val mapView = first as MapView
            // The map view passed in first is reused, and its background is set to the theme's
            // ARGB colour before the style callback is queued with getMapAsync.
            mapView.setBackgroundColor(backgroundColor)
            mapView.getMapAsync(MapStyleCallback(themeState, 0))
            mapView
        }
        12 -> {
            val point = value as LatLng
            // The input point is returned unchanged in Overview mode or when the route in second
            // has fewer than two points.
            var nearest: LatLng = point
            if ((first as CameraMode) != CameraMode.Overview) {
                val route = second as List<LatLng>
                if (route.size >= 2) {
                    if (route.size >= 2) {
                        // Snap the point to the closest position on the route's segments
                        var bestDistance = Double.MAX_VALUE
                        val lastIndex = route.size - 1
                        var i = 0
                        // Each segment is treated as a flat line in degrees: the point is
                        // projected onto it, the projection is clamped to the segment, and the
                        // squared distance is kept if it is the smallest so far; ties keep the
                        // earlier segment.
                        while (i < lastIndex) {
                            val start = route[i]
                            val end = route[i + 1]
                            val startLng = start.longitude
                            val deltaLng = end.longitude - startLng
                            val endLat = end.latitude
                            val startLat = start.latitude
                            val deltaLat = endLat - startLat
                            val lengthSquared = deltaLng * deltaLng + deltaLat * deltaLat
                            val pointLng = point.longitude
                            val pointLat = point.latitude
                            val fraction = run fraction@{
                                // A zero-length segment projects to its start point, which avoids
                                // dividing by zero.
                                if (lengthSquared <= 0.0) return@fraction 0.0
                                val dot = (pointLng - startLng) * deltaLng + (pointLat - startLat) * deltaLat
                                // Segment (lat 0, lng 0) to (lat 0, lng 10) with the point at lat
                                // 3, lng 4 gives dot 40, length squared 100, fraction 0.4,
                                // projection (0, 4) and squared distance 9.
                                val ratio = dot / lengthSquared
                                // Clamping snaps points beyond either end to that end; a ratio of
                                // -0.5 becomes 0, which is the segment start.
                                ratio.coerceIn(0.0, 1.0)
                            }
                            val projectedLng = fraction * deltaLng + startLng
                            val projectedLat = startLat + fraction * deltaLat
                            val offsetLng = pointLng - projectedLng
                            val offsetLat = pointLat - projectedLat
                            val candidate = LatLng(projectedLat, projectedLng)
                            // The squared distance is enough because the values are only compared,
                            // so no square root is taken.
                            val distance = offsetLng * offsetLng + offsetLat * offsetLat
                            i += 1
                            if (distance < bestDistance) {
                                bestDistance = distance
                                nearest = candidate
                            }
                        }
                    }
                }
            }
            nearest
        }
        13 -> {
            val coordinates = value as LayoutCoordinates
            val viewHeight = (first as View).height
            val bottom = coordinates.boundsInWindow().bottom
            // The overlap is the part of the view's height below the element's bottom edge in
            // window space; a 2000 px view with a bottom at 1800.4 gives 199.6, which rounds to
            // 200.
            val overlap = (viewHeight - bottom).roundToInt()
            val state = second as MutableIntState
            val current = state.intValue
            // The state only grows: a smaller or negative overlap from a later layout is ignored,
            // so the state holds the largest value seen.
            if (overlap > current) {
                state.intValue = overlap
            }
            Unit
        }
        14 -> {
            val clipboard = first as ClipboardManager
            val code = value as String
            // Any exception from the clipboard is caught, and the flag in second is set to true
            // only on success; this branch never resets it.
            val result: Result<Unit> = runCatching {
                val text = AnnotatedString(code)
                clipboard.setText(text)
            }
            val copied = !(result.isFailure)
            if (copied) {
                val copiedState = second as MutableState<Boolean>
                copiedState.value = true
            }
            Unit
        }
        15 -> {
            val context = value as Context
            val view = WebView(context)
            view.settings.javaScriptEnabled = true
            view.settings.domStorageEnabled = true
            view.settings.setSupportMultipleWindows(true)
            view.settings.javaScriptCanOpenWindowsAutomatically = true
            view.settings.mixedContentMode = 2
            // The page client comes from first, while a new chrome client is created for each
            // view, and the URL in second is loaded right after setup.
            view.webViewClient = first as QiCardWebViewClient
            view.webChromeClient = QiCardWebChromeClient()
            view.loadUrl(second as String)
            view
        }
        16 -> {
            // The boolean argument is only cast, which throws if something else arrives; the
            // selection in second is cleared before navigating to the loading route with options
            // from NavigationCallbacks(0).
            value as Boolean
            val selection = second as MutableState<Any?>
            selection.value = null
            val navOptions = NavigationCallbacks(0)
            (first as NavController).navigate("loading", navOptions as NavOptionsBuilder.() -> Unit)
        }
        else -> {
            (value as Boolean)
            val haptics = first as HapticFeedback
            // A haptic tick confirms the tap, and then the app's notification settings screen is
            // requested for this package.
            haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            val context = second as Context
            val settingsIntent = intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            // If that activity cannot be started, the app details screen is tried instead; a
            // failure there is swallowed too, so the branch returns Unit either way.
            val opened = runCatching { context.startActivity(settingsIntent) }
            if (opened.isFailure) {
                // Fall back to the app's details screen
                runCatching {
                    val action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val packageName = context.packageName
                    val detailsIntent = Intent(action, Uri.fromParts("package", packageName, null))
                    context.startActivity(detailsIntent)
                }
            }
            Unit
        }
    }
}
