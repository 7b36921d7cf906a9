package app.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** An image drawn from [painter] into [modifier]'s box, scaled by [contentScale]. */
@Composable
fun ImageContent(painter: Painter, modifier: Modifier, contentDescription: String?, contentScale: ContentScale) {
    Image(painter = painter, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
