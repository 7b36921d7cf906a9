package app.driver.service

import androidx.compose.runtime.DisposableEffectResult

/**
 * What StatusBarEffect leaves behind when it leaves the composition: nothing to undo, the next effect sets the
 * bar colours again and the window keeps the last ones meanwhile.
 */
class StatusBarCleanup : DisposableEffectResult {
    override fun dispose() {}
}
