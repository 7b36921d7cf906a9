package app.driver3

import androidx.compose.ui.graphics.vector.ImageVector

/** A screen's header entry: its title and its icon, each drawn by a HeaderLambda slot. */
class ScreenContent2(@JvmField val title: String, @JvmField val icon: ImageVector)
