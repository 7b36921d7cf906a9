package app.driver3

import android.media.MediaPlayer
import app.media.AnalyticsLogger as SoundManager

/** Restarts the shared request sound when it ends, as long as a screen still wants it looping. */
class RequestSoundCompletionListener(private val kind: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        synchronized(SoundManager.lock) {
            if (kind == 0 && SoundManager.playing && SoundManager.activeCount > 0 && SoundManager.player === mp) {
                mp.seekTo(0)
                mp.start()
            }
        }
    }
}
