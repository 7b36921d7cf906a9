package app.ui.content

import android.view.TextureView
import android.view.View
import androidx.compose.runtime.MutableState
import resources.StringResources

/**
 * Fits the video to its texture view again whenever the view is laid out anew: [videoSize] holds the
 * video's width and height. [kind] only tells the call sites apart.
 */
class LayoutChangeListener(private val videoSize: MutableState<*>, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        val size = videoSize.value as Pair<*, *>
        StringResources.fitVideoTexture(view as TextureView, size.first as Int, size.second as Int)
    }
}
