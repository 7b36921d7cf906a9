/*
 * One callback whose kind selects between two unrelated jobs, with the constructor arguments cast
 * to different types in each. With kind 0 it receives whether the phone is already registered:
 * true reports PHONE_ALREADY_REGISTERED to the OTP callback, and false sends the OTP through
 * OfferService.sendOtp. Any other kind receives a MapView, sets its background from the theme
 * state and configures it either through its DriverMapHolder tag or through getMapAsync.
 */
package app.driver2

import android.app.Activity
import android.content.Context
import android.util.Log
import org.maplibre.android.maps.MapView
import app.driver3.MapGestureSetup
import app.driver3.StateHolder
import app.driver3.CallbackDispatcher
import ui.CameraModeSetup
import app.driver3.DriverMapHolder
import app.driver3.DriverMapKt
import app.driver3.DriverMapRenderState
import app.driver3.DriverMapThemeState
import app.driver3.FieldUpdater
import app.driver3.MapAlphaCallback

class MultiActionCallback(
    private val owner: Any,
    private val callback: (Any?) -> Unit,
    private val context: Any,
    private val binding: Any,
    private val text: Any,
    private val verification: Any,
    private val request: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            // The casts throw if the arguments do not match the kind; for kind 0 the value must be
            // a non-null Boolean.
            val registered = value as Boolean
            val otpCallback = callback as OtpRequestCallback
            val action = owner as AuthAction
            if (registered) {
                // The blocked request is logged with the flow's wire value, and no OTP is sent on
                // this path.
                Log.w(
                    "OTP_PARITY",
                    "otp_request_blocked reason=phone_already_registered flow=${action.wireValue}",
                )
                otpCallback.invoke(
                    ShipmentSnapshotListener2(
                        AuthErrorCode2.PHONE_ALREADY_REGISTERED,
                        null,
                    ),
                )
            } else {
                OfferService.sendOtp(
                    (context as OfferService),
                    (binding as Activity),
                    (text as String),
                    (verification as FieldUpdater),
                    (request as CallbackDispatcher),
                    otpCallback,
                    action,
                )
            }
        } else {
            val map = (value as MapView)
            map.setBackgroundColor((owner as DriverMapThemeState).backgroundColor)
            val tag = map.getTag() as? DriverMapHolder
            var rendered = false
            // A DriverMapHolder tag has its tap and style callbacks replaced and its gesture and
            // render state reapplied in place, so getMapAsync is skipped.
            if (tag != null) {
                tag.onMapTap = callback
                tag.onStyleReadyChange =
                    MapAlphaCallback((text as MapView), (verification as StateHolder), 0)
                DriverMapKt.applyGestureState(tag, (request as MapGestureSetup).current())
                DriverMapKt.applyRenderState(
                    tag,
                    (context as Context),
                    (binding as DriverMapRenderState),
                )
                rendered = true
            }
            // Because of the as? cast, a tag of any other type counts as missing and also leads
            // here.
            if (!rendered) {
                map.getMapAsync(
                    CameraModeSetup(
                        callback,
                        map,
                        (context as Context),
                        (binding as DriverMapRenderState),
                        (verification as StateHolder),
                        (request as MapGestureSetup),
                    ),
                )
            }
        }
    }
}
