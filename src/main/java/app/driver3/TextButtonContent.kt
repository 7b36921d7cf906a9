/*
 * Draws the drawable resource labelRes as an image in a row, scaled with ContentScale.Fit. The
 * mode only picks the image's size.
 */
package app.driver3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.image.ImageContent

@Composable
fun RowScope.TextButtonContent(
    labelRes: Int,
    mode: Int,
) {
    // Mode 0 uses a fixed 260 by 52 dp box. Any other mode stretches across the row's full width
    // at 54 dp high.
    when (mode) {
        0 -> ImageContent(
            painterResource(labelRes),
            Modifier.size(width = 260.dp, height = 52.dp),
            null,
            ContentScale.Fit,
        )
        else -> ImageContent(
            painterResource(labelRes),
            Modifier.fillMaxWidth().height(54.dp),
            null,
            ContentScale.Fit,
        )
    }
}
