/*
 * Puts one measured child flush against the bottom edge of a container of known height.
 */
package app.driver3

import androidx.compose.ui.layout.Placeable

class BottomAlignedPlacement(
    private val placeable: Placeable,
    private val containerHeight: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val placeable = placeable
        val bottomOverlayHeightPx = containerHeight
        with(placementScope) {
            // A container of 800 and a child of 120 give y 680, and a child taller than the
            // container gets a negative y.
            placeable.placeRelative(0, bottomOverlayHeightPx - placeable.height)
        }
    }
}
