@file:JvmName("CountIcons")

package ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** Shown before the count of matches a search found. */
fun countIcon(): ImageVector = Icons.Outlined.Search
