package app.media

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log

/**
 * The driver's audible and haptic feedback: one-shot event sounds from res/raw ("car_honk",
 * "driver_online", "driver_speed_limit"), vibrations, and the shared looping request sound that
 * screens start and release under [lock] ([activeCount] users, [playing] while a loop is wanted).
 */
object AnalyticsLogger {
    @JvmField val lock = Any()
    @JvmField var activeCount = 0
    @JvmField var playing = false
    @JvmField var player: MediaPlayer? = null

    val instance: AnalyticsLogger get() = this

    /** Plays the raw sound named [event] once; an unknown name plays nothing. */
    fun logEvent(context: Context, event: String) {
        val id = context.resources.getIdentifier(event, "raw", context.packageName)
        if (id == 0) return
        try {
            val mp = MediaPlayer.create(context, id) ?: return
            mp.setOnCompletionListener { it.release() }
            mp.start()
        } catch (e: Throwable) {
            Log.w("AnalyticsLogger", "Failed to play $event: " + e.message)
        }
    }

    fun vibrate(context: Context) = vibratePattern(context, longArrayOf(80), "tap")

    /** Vibrates on, off, on… for the given milliseconds; [kind] names the alert in the log. */
    fun vibratePattern(context: Context, pattern: LongArray, kind: String) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        val timings = longArrayOf(0) + pattern
        try {
            if (Build.VERSION.SDK_INT >= 26) vibrator.vibrate(VibrationEffect.createWaveform(timings, -1))
            else @Suppress("DEPRECATION") vibrator.vibrate(timings, -1)
        } catch (e: SecurityException) {
            Log.w("AnalyticsLogger", "Vibration '$kind' refused: " + e.message)
        }
    }
}
