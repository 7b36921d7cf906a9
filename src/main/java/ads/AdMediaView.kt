package ads

import android.net.Uri
import android.util.Log
import android.widget.VideoView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.seltetix.core.models.Ad

/**
 * The media of [ad] filling [modifier]: its video when it has one (played from [startPositionMs],
 * looping, with sound only when [withSound]), else its image; an ad with neither draws nothing.
 * [onClick], when given, makes the media tappable; [showControls] adds the player's controls.
 * [logTag] names the screen in the log when the video cannot be played.
 */
@Composable
fun AdMediaView(
    ad: Ad,
    modifier: Modifier,
    startPositionMs: Long,
    onClick: (() -> Unit)?,
    showControls: Boolean,
    withSound: Boolean,
    logTag: String,
) {
    val tapModifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier
    when {
        ad.hasVideo -> AndroidView(
            factory = { context ->
                VideoView(context).apply {
                    if (showControls) setMediaController(android.widget.MediaController(context))
                    setOnPreparedListener { player ->
                        player.isLooping = true
                        if (!withSound) player.setVolume(0f, 0f)
                        if (startPositionMs > 0) seekTo(startPositionMs.toInt())
                        start()
                    }
                    setOnErrorListener { _, what, extra ->
                        Log.w(logTag, "ad ${ad.id} video failed: $what/$extra")
                        true
                    }
                    setVideoURI(Uri.parse(ad.videoUrl))
                }
            },
            modifier = tapModifier,
            onRelease = { it.stopPlayback() }
        )
        ad.hasImage -> AsyncImage(
            model = ad.imageUrl,
            contentDescription = ad.storyTitle,
            modifier = tapModifier,
            contentScale = ContentScale.Crop
        )
        else -> Box(modifier)
    }
}
