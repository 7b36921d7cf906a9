package L1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

/** Shrunk holder of material-icons getters; only the members the app calls. */
object d_2 {
    /** The copy icon of the copy-to-clipboard buttons (ButtonContent3). */
    @JvmStatic fun F(): ImageVector = Icons.Filled.ContentCopy

    /** The collapse arrow of an expanded notification (NotificationItemLambda; L4.a_2.B is its expand arrow). */
    @JvmStatic fun G(): ImageVector = Icons.Filled.KeyboardArrowUp
}
