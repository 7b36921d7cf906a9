package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Shrunk GraphicsLayerModifierKt: graphicsLayer as called, only the scales given (the mask defaults the rest). */
object a_2 {
    @JvmStatic fun b(m: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float,
        translationY: Float, shape: Shape?, clip: Boolean, mask: Int): Modifier = m.graphicsLayer(scaleX = scaleX, scaleY = scaleY)
}
