/*
 * Renders one of three small Compose layouts, chosen by the integer kind fixed at construction.
 * Kind 0 is a text-field decoration that puts a placeholder under the inner field while the held
 * string is empty. Kind 1 is a photo box that shows a loaded image or an upload prompt, with a
 * camera badge on top. Any other kind shows a chat message's text. Both content and the render
 * argument are untyped, so each branch casts them to the type it needs, and the caller must pair
 * each kind with matching content.
 */
package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.seltetix.core.models.ChatMessage
import com.seltetix.driver.R

/**
 * tint colors the placeholder, the prompt text, the badge background and the message text. content
 * must be a MutableState<String> for kind 0, a MutableState<String?> for kind 1 and a ChatMessage
 * otherwise. Any other object makes the branch's cast throw ClassCastException when render runs,
 * not when the object is built.
 */
class CardLambda(private val tint: Color, private val content: Any, private val kind: Int) {

    /**
     * Only kind 0 reads argument, which it expects to be the inner text field composable; kinds 1
     * and 2 ignore it.
     */
    @Composable
    fun render(argument: Any) {
        when (kind) {
            0 -> {
                // Decoration box: shows a placeholder while the field is empty
                val innerTextField = argument as @Composable () -> Unit
                // Box stacks its children in call order, so the placeholder composed first lies
                // beneath the inner field. CenterStart puts both at the start edge, centered
                // vertically.
                Box(contentAlignment = Alignment.CenterStart) {
                    val input = (content as MutableState<String>).value
                    // Reading value here subscribes this scope to the state, so the placeholder
                    // appears and disappears as the text changes. Even a single space counts as
                    // not empty and hides it.
                    if (input.isEmpty()) {
                        Text(
                            text = stringResource(R.string.card_field_placeholder),
                            color = tint,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    // This must be called in every case, or the editable field itself would never
                    // be drawn.
                    innerTextField()
                }
            }
            1 -> {
                // The local copy shadows the field and narrows it to a nullable string state.
                val content = content as MutableState<String?>
                Box(modifier = Modifier.fillMaxSize()) {
                    val imagePath = content.value
                    // A null, empty or whitespace-only value such as "  " shows the upload prompt.
                    // Any other string goes to Coil's AsyncImage as its model and fills the whole
                    // box.
                    if (!imagePath.isNullOrBlank()) {
                        AsyncImage(
                            model = imagePath,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize()
                        )
                    } else {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                imageVector = Icons.Default.Image,
                                contentDescription = null,
                                modifier = Modifier.size(48.dp),
                                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = stringResource(R.string.upload_photo),
                                color = tint,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                    // The badge is composed last, so it draws above both the image and the prompt.
                    // The first 12dp padding insets it from the bottom-right corner before
                    // clipping. The 8dp padding after the background widens the circle around the
                    // 16dp icon to 8+16+8 = 32dp.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(12.dp)
                            .clip(CircleShape)
                            .background(tint)
                            .padding(8.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.CameraAlt,
                            contentDescription = stringResource(R.string.content_desc_take_photo),
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                }
            }
            else -> {
                // Kind 2, and any kind other than 0 or 1, ends up here, so a ChatMessage must be
                // the content.
                val rc = content as ChatMessage
                Text(
                    text = rc.content,
                    color = tint,
                    modifier = Modifier.padding(12.dp, 8.dp)
                )
            }
        }
    }

    /**
     * Wraps a chat message with kind fixed at 2, which selects the message branch of render.
     */
    constructor(itemId: ChatMessage, tint: Color) : this(tint, itemId, 2)
}
