package H5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** Shrunk merged holder: the icon getters the app calls. */
object b_2 {
    @JvmStatic fun w(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic fun x(): ImageVector = Icons.Filled.Info
}
