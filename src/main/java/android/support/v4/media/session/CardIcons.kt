package android.support.v4.media.session

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented holder of a card's icon getter. */
object CardIcons {
    /** Shown in the circle of a card that has nothing to list. */
    @JvmStatic
    fun emptyState(): ImageVector = Icons.Outlined.Inbox
}
