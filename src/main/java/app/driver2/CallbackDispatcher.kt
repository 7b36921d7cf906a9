/*
 * Acts as one Function1 that runs one of eight callbacks chosen by kind, casting its three
 * captured values to the types that kind expects, so a mismatched construction throws
 * ClassCastException on invoke. The branches handle a phone-check error, attaching an ExoPlayer,
 * acknowledging a payment, selecting an offer, centering the map, OTP input, sign-out and building
 * a payment WebView; only the WebView branch returns something other than Unit.
 */
package app.driver2

import android.content.Context
import android.location.Location
import android.util.Log
import android.view.TextureView
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import app.driver3.DriverSession
import app.driver3.DriverLocationCallback
import app.driver3.NavActionHandler
import app.driver3.PaymentWebViewClient
import app.text.TextNormalizer
import resources.StringResources
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideOffer
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class CallbackDispatcher(val first: Any, val second: Any, val third: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when(kind) {
      0 -> {
        // Kind 0: first supplies the flow wire value for the log, and the error mapped by the
        // OfferService in third goes to the OtpRequestCallback in second.
        val it = p0 as Exception
        Log.e("AuthRepository", "checkPhoneExists failed: ${it.message}", it)
        Log.e("OTP_PARITY", "otp_request_check_phone_failed flow=${(first as AuthAction).wireValue} message=${it.message}")
        (second as OtpRequestCallback).invoke((third as OfferService).mapRequestError(it))
        Unit
      }
      1 -> {
        val textureView = p0 as TextureView
      val player = first as ExoPlayer
      player.setVideoTextureView(textureView)
      val size = (second as MutableState<Pair<Int, Int>>).value
      StringResources.fitVideoTexture(textureView, size.first, size.second)
      // Playback starts only when the owner is at least STARTED, so a view attached before that
      // stays paused.
      player.playWhenReady = (third as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
      Unit
      }
      2 -> {
        val it = p0 as Boolean
        (third as MutableState<Boolean>).value = it
        if (!it) {
      val ride = second as Ride
      val rideId = ride.id
      val acknowledgedAt = ride.paymentConfirmedAt
      if (!rideId.isBlank() && acknowledgedAt != null) {
        val acknowledgeKey = "driver.paymentConfirmedAck.$rideId"
        val acknowledgeValue = acknowledgedAt.time.toString()
        val context = first as Context
        context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE).edit().putString(acknowledgeKey, acknowledgeValue).apply()
      }
      Unit
      } else {
      Unit
      }
      }
      3 -> {
        val it = p0 as Int
        (first as Function1<Int, Unit>).invoke(it); val offer = (second as List<RideOffer>).getOrNull(it)
      if (offer != null) {
      val offerId = offer.id
      if (offerId != null) {
        (third as MutableState<Set<String>>).value = w7.k.W((third as MutableState<Set<String>>).value, offerId)
      }
      Unit
      } else {
      Unit
      }
      Unit
      }
      4 -> {
        val location = p0 as Location?
      val context = first as Context
      val mapCenter = third as MutableState<LatLng?>
      if (location != null) {
        mapCenter.value = LatLng(location.getLatitude(), location.getLongitude())
        val center = mapCenter.value!!
        // SharedPreferences has no double setter, so each coordinate is stored as its raw bits in
        // a Long; readers must convert back with longBitsToDouble.
        context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE).edit().putLong("driver.lastMap.lat", java.lang.Double.doubleToLongBits(center.latitude)).putLong("driver.lastMap.lng", java.lang.Double.doubleToLongBits(center.longitude)).apply()
      } else {
        (second as FusedLocationProviderClient).getLastLocation().addOnSuccessListener(TaskSuccessListener(DriverLocationCallback(context, mapCenter, 0), 10))
      }
      Unit
      }
      5 -> {
        val raw = p0 as String
      // Only the characters '0' to '9' survive and at most six are kept, so seven typed digits
      // keep the first six.
      val digitsOnly = TextNormalizer.normalize(raw).filter({ it -> it in '0'..'9' }).take(6)
      // Haptic feedback fires only when the code grows, not on deletion or equal length; the error
      // in third is cleared on every edit.
      if (digitsOnly.length > (second as MutableState<String>).value.length) {
        (first as HapticFeedback).performHapticFeedback(HapticFeedbackType.TextHandleMove)
      }
      (second as MutableState<String>).value = digitsOnly
      (third as MutableState<String?>).value = null
      Unit
      }
      6 -> {
        val popUpRoute = p0 as String
      val context = first as Context
      val nav = second as NavController
      val tempDriverId = third as MutableState<String?>
      // The session is signed out and the temporary id cleared before navigating to login with
      // options from NavActionHandler and the route to pop up to.
      DriverSession.signOut(context)
      tempDriverId.value = null
      nav.navigate("login", NavActionHandler(popUpRoute, 1))
      Unit
      }
      else -> {
        val ctx = p0 as Context
        val webView = WebView(ctx)
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        // The payment client gets the finish and success callbacks plus this WebView, which is the
        // branch's return value.
        webView.webViewClient = (PaymentWebViewClient(onFinish = (second as (Boolean, String?, String?) -> Unit), onSuccess = (third as (String, android.net.Uri) -> Unit), view = webView, context = ctx))
        webView.loadUrl(first as String)
        webView
      }
      }
    }
}
