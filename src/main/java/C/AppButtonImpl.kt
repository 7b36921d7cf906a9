@file:JvmName("AppButtonImpl")

package C

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.content.ButtonVariant

/**
 * The app's button (C.a_2.a): full text label, filled or outlined by variant, colours and shape overridable,
 * a spinner in place of the label while loading (the button is disabled meanwhile), an optional label weight.
 */
@Composable
@JvmName("appButton")
fun appButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    loading: Boolean = false, variant: ButtonVariant = ButtonVariant.Primary, height: Dp = 48.dp, shape: Shape? = null,
    containerColor: Color? = null, contentColor: Color? = null, borderColor: Color? = null, textStyle: TextStyle? = null,
    fontWeight: FontWeight? = null) {
    val scheme = MaterialTheme.colorScheme
    val content = contentColor ?: when (variant) {
        ButtonVariant.Primary -> scheme.onPrimary
        ButtonVariant.Secondary -> scheme.onSecondaryContainer
        ButtonVariant.Outline -> scheme.primary
    }
    val label: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (loading) {
                CircularProgressIndicator(Modifier.size(20.dp), content, 2.dp)
            } else {
                Text(text, fontWeight = fontWeight, style = textStyle ?: LocalTextStyle.current)
            }
        }
    }
    val sized = modifier.height(height)
    if (variant == ButtonVariant.Outline) {
        OutlinedButton(onClick, sized, enabled && !loading, shape ?: ButtonDefaults.outlinedShape,
            ButtonDefaults.outlinedButtonColors(containerColor ?: Color.Transparent, content),
            border = BorderStroke(1.dp, borderColor ?: scheme.outline)) { label() }
    } else {
        val container = containerColor ?: if (variant == ButtonVariant.Primary) scheme.primary else scheme.secondaryContainer
        Button(onClick, sized, enabled && !loading, shape ?: ButtonDefaults.shape,
            ButtonDefaults.buttonColors(container, content),
            border = borderColor?.let { BorderStroke(1.dp, it) }) { label() }
    }
}

/**
 * navigation-compose `composable(route) { content }`, content being a 4-ary composable lambda. A Kotlin composable
 * lambda value (a ComposableLambda, e.g. SharedDefaults.loadingContent) reports arity 2 to a Kotlin cast, so it is
 * invoked with the destination's scope and entry instead of cast.
 */
@Suppress("UNCHECKED_CAST")
fun route(builder: NavGraphBuilder, route: String, content: Any) {
    if (content is ComposableLambda) {
        builder.composable(route) { entry -> content.invoke(this, entry, currentComposer, 0) }
        return
    }
    builder.composable(route, content = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
}
