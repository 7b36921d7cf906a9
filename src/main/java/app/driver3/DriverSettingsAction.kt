/*
 * Serves as a two-way callback chosen by mode. Mode 0 registers one more user of the request sound
 * under SoundManager.lock, and creates and starts a MediaPlayer only when none is stored, so
 * repeated calls share a single player. Every other mode reads the argument as a Boolean, saves
 * "dark" or "light" to the driver_prefs shared preferences, and pushes the same value to
 * LocaleTags.systemLocale.
 */
package app.driver3

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import app.media.AnalyticsLogger as SoundManager

class DriverSettingsAction(private val context: Context, private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        if (mode == 0) {
            // Starts the looping request sound once, however many screens ask for it
            synchronized(SoundManager.lock) {
                SoundManager.activeCount++
                SoundManager.playing = true
                if (SoundManager.player == null) {
                    try {
                        val identifier = context.resources.getIdentifier("driver_request_regular", "raw", context.packageName)
                        // getIdentifier returns 0 when no raw resource has this name; the player
                        // then stays null, so the next mode-0 call tries again.
                        if (identifier == 0) {
                            Log.w("SoundManager", "driver_request_regular raw resource not found")
                        } else {
                            val player = MediaPlayer.create(context, identifier)
                            // MediaPlayer.create returns null when it cannot prepare the resource,
                            // and in that case nothing is stored.
                            if (player != null) {
                                player.setOnCompletionListener(RequestSoundCompletionListener(0))
                                player.start()
                                SoundManager.player = player
                                val manager = context.getSystemService("audio") as? AudioManager
                                manager?.requestAudioFocus(null, 3, 3)
                            }
                        }
                    } catch (e: Throwable) {
                        Log.w("SoundManager", "Failed to start looping request sound: " + e.message)
                    }
                }
            }
            // Returned whether or not a player was created, and activeCount has been raised in
            // either case.
            return MediaPlayerReleaser(0)
        }
        // Anything that is not a Boolean, including null, makes this cast throw.
        val theme = if (value as Boolean) "dark" else "light"
        // Persisted for later runs. LocaleTags.systemLocale carries the choice for the current one.
        context.getSharedPreferences("driver_prefs", 0).edit().putString("driver.settings.theme", theme).apply()
        LocaleTags.systemLocale.value = theme
        return Unit
    }
}
