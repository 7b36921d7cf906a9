package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.ui.graphics.vector.ImageVector

/** Shrunk holder of a material icon getter; only the member the app calls. */
object a_2 {
    /** The bolt: a fast step (verification feature row, the icon box of a content card). */
    @JvmStatic
    fun y(): ImageVector = Icons.Filled.Bolt
}
