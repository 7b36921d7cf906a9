package app.location

import android.location.Location
import app.driver2.Accept
import app.driver2.Decision
import app.driver2.GpsFix
import app.driver2.Reject

/**
 * The GPS quality gate of the location service: a fix is dropped when its position is unusable,
 * its accuracy is poor, it is stale, or it implies an impossible jump from the last accepted fix.
 */
object GpsFixFilter {
    private const val MAX_ACCURACY_METERS = 50.0
    private const val MAX_AGE_MS = 30_000L
    private const val MAX_SPEED_MPS = 70.0

    fun evaluate(fix: GpsFix, previous: GpsFix?, nowElapsedMs: Long): Decision {
        if (fix.latitude.isNaN() || fix.longitude.isNaN() || fix.latitude !in -90.0..90.0 ||
            fix.longitude !in -180.0..180.0 || (fix.latitude == 0.0 && fix.longitude == 0.0)
        ) return Reject("invalid position")
        // An unknown accuracy (NaN) passes; only a known poor one is dropped.
        if (fix.accuracyMeters > MAX_ACCURACY_METERS) return Reject("accuracy ${fix.accuracyMeters} m")
        if (nowElapsedMs - fix.elapsedRealtimeMs > MAX_AGE_MS) return Reject("stale fix")
        if (previous == null) return Accept("first fix")
        val dtMs = fix.elapsedRealtimeMs - previous.elapsedRealtimeMs
        if (dtMs <= 0L) return Reject("not newer than the last fix")
        val meters = FloatArray(1)
        Location.distanceBetween(previous.latitude, previous.longitude, fix.latitude, fix.longitude, meters)
        if (meters[0] / (dtMs / 1000.0) > MAX_SPEED_MPS) return Reject("jump of ${meters[0].toInt()} m in $dtMs ms")
        return Accept("ok")
    }
}
