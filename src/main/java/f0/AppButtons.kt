/*
 * Wraps material3 Button and IconButton so Java code can reach them under the JVM names button and
 * iconButton. The defaults come from ButtonDefaults and IconButtonDefaults, and the m and n
 * methods of f0.f_2 call in here.
 */
@file:JvmName("AppButtons")

package f0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * The app's button and icon button wrappers (f0.f_2.m and n): material3 Button and IconButton with the app's
 * argument order, no interaction source.
 */
@Composable
@JvmName("button")
fun button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(), elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    shape: Shape = ButtonDefaults.shape, border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding, content: @Composable RowScope.() -> Unit) {
    // The arguments go in positionally in material3 Button's order, with shape before colors,
    // which differs from this wrapper's own order. Only content is named, and since no interaction
    // source is passed, Button supplies its own.
    Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content = content)
}

/**
 * By default the icon button uses the theme's icon button colours, and its content slot takes no
 * RowScope, unlike button's.
 */
@Composable
@JvmName("iconButton")
fun iconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(), content: @Composable () -> Unit) {
    IconButton(onClick, modifier, enabled, colors, content = content)
}
