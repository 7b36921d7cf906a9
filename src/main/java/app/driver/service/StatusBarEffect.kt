package app.driver.service

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.driver.ui.InsetsControllerApi30
import app.driver.ui.InsetsControllerLegacy
import app.driver.ui.ViewInsets
import app.driver.util.PaddingModifiers
import app.driver.util.EdgeToEdgeHelper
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
        val window = (view.context as Activity).window
        PaddingModifiers.configureWindow(window, false)
        window.statusBarColor = statusArgb
        window.navigationBarColor = Color.Transparent.toArgb()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EdgeToEdgeHelper.apply(window)
        }
        val viewInsets = ViewInsets(view)
        val insetsController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerApi30(window.insetsController, viewInsets).also { it.window = window }
        } else {
            InsetsControllerLegacy(window, viewInsets)
        }
        insetsController.setLightStatusBars(!isDark)
        insetsController.setLightNavigationBars(!isDark)
        return StatusBarCleanup()
    }
}
