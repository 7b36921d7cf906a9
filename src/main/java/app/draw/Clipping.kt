package app.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Invented name of Modifier.clip(shape). */
object Clipping {
    @JvmStatic fun clip(m: Modifier, shape: Shape): Modifier = m.clip(shape)
}
