/*
 * Keeps one route-content lambda for reuse, a progress indicator centred on the whole screen. It
 * ignores the back-stack entry it is handed.
 */
package app.driver3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

/** Route contents built once and shared: the loading route's full-screen progress indicator. */
object SharedDefaults {
    @JvmField
    val loadingContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
