package app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the document rows. */
object TaskAwaiter {
    /** A document not uploaded yet. */
    fun missingIcon(): ImageVector = Icons.Filled.ErrorOutline
}
