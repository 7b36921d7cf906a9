/*
 * Styles the system bars edge to edge as a DisposableEffect body for the activity window. Content
 * draws behind the bars, the status bar takes the given colour, and the navigation bar turns
 * transparent, with no forced contrast from Android 10 on. Icon brightness follows isDark, and the
 * returned StatusBarCleanup runs on disposal.
 */
package app.driver.service

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import com.seltetix.driver.MainActivity

class StatusBarEffect(
    private val color: Color,
    private val navigationColor: Color,
    private val view: View,
    private val activity: MainActivity,
    private val isDark: Boolean
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val statusArgb = color.toArgb()
        navigationColor.toArgb()
        // view.context must be an Activity, or this cast throws.
        val window = (view.context as Activity).window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusArgb
        window.navigationBarColor = Color.Transparent.toArgb()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        val insetsController = WindowCompat.getInsetsController(window, view)
        // A true light-appearance flag draws dark icons, so a dark theme gets light icons on both
        // bars.
        insetsController.isAppearanceLightStatusBars = !isDark
        insetsController.isAppearanceLightNavigationBars = !isDark
        return StatusBarCleanup()
    }
}
