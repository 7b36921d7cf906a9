@file:JvmName("AppIcons")

package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The badge drawn in a centred card's circle. */
fun badgeIcon(): ImageVector = Icons.Filled.CheckCircle

/** The icon of a row tile. */
fun tileIcon(): ImageVector = Icons.Outlined.Info

/** The head of a ride's detail card. */
val rideDetailIcon: ImageVector get() = Icons.Filled.DirectionsCar

/** Marks the selected row of a list. */
val SelectedIcon: ImageVector get() = Icons.Filled.CheckCircle
