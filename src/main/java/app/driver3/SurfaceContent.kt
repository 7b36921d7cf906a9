package app.driver3

import androidx.compose.runtime.Composer

/**
 * The inside of the bottom sheet's drag handle (ComposableContents index 5): the pill-shaped surface
 * carries the handle's size, shape and colour itself, so its content draws nothing.
 */
object SurfaceContent {
    @JvmField
    val content = v0.b_2({ _: Composer, _: Int -> }, false, -1390542208)
}
