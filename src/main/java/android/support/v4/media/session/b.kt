package android.support.v4.media.session

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Radar
import androidx.compose.ui.graphics.vector.ImageVector

/** Shrunk holder of an icon getter. */
object b {
    /** The sonar's centre while rides are searched for. */
    @JvmStatic
    fun l(): ImageVector = Icons.Filled.Radar
}
