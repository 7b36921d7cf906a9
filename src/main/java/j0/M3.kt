/*
 * Wraps material3 composables and colour helpers in top-level functions with fixed JVM names, so
 * Java code can call them with a Composer, a change mask and a default mask. Where a wrapper
 * declares a default, the Compose compiler evaluates that default expression when the caller's
 * matching bit is set, and the wrapper then passes every resolved argument positionally to the
 * library call. Colour helpers take packed Long values and rebuild Color through toULong, since
 * Color's value class holds a ULong. listItem declares no defaults and replaces nulls itself, and
 * iconButtonColors is not composable, so it needs no Composer.
 */
@file:JvmName("M3")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package j0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Kotlin halves of the shrunk material3 holders whose real JVM names are mangled (Icon, Surface,
 * HorizontalDivider, ListItem, TopAppBar and the colour defaults). Each has the real parameters and
 * defaults, so the Compose compiler gives it the JVM signature the shrunk call sites use; the Java holders
 * (u0_2, q2_2, W1_2, B0_2, x_2, I2_2, C_2) hand their calls on here.
 */
@Composable
@JvmName("icon")
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current) {
    // With the tint's default bit set, the tint is LocalContentColor.current, so the icon takes
    // the content colour provided by an enclosing Surface or button.
    Icon(imageVector, contentDescription, modifier, tint)
}

@Composable
@JvmName("surface")
fun surface(modifier: Modifier = Modifier, shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface, contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp, border: BorderStroke? = null,
    content: @Composable () -> Unit) {
    // contentColor's default is evaluated after color, so contentColorFor sees the colour actually
    // used; for example, a primary surface gets onPrimary content.
    Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)
}

@Composable
@JvmName("divider")
fun divider(modifier: Modifier = Modifier, thickness: Dp = 1.dp,
    color: Color = MaterialTheme.colorScheme.outlineVariant) {
    // Left to its defaults, this draws a 1 dp line in the scheme's outlineVariant colour.
    HorizontalDivider(modifier, thickness, color)
}

/** ListItem as called without a default mask: the nulls and zeros stand for the defaults. */
@Composable
@JvmName("listItem")
fun listItem(headlineContent: @Composable () -> Unit, modifier: Modifier?, overlineContent: (@Composable () -> Unit)?,
    supportingContent: (@Composable () -> Unit)?, leadingContent: (@Composable () -> Unit)?,
    trailingContent: (@Composable () -> Unit)?, colors: ListItemColors?, tonalElevation: Dp, shadowElevation: Dp) {
    // Since this wrapper has no default parameters, a null colors builds ListItemDefaults.colors()
    // here on each composition; the Dp elevations pass through unchanged, so zero means no
    // elevation.
    ListItem(headlineContent, modifier ?: Modifier, overlineContent, supportingContent, leadingContent,
        trailingContent, colors ?: ListItemDefaults.colors(), tonalElevation, shadowElevation)
}

/** TopAppBar as called, without the scroll behaviour (none is passed anywhere). */
@Composable
@JvmName("topAppBar")
fun topAppBar(title: @Composable () -> Unit, modifier: Modifier = Modifier, navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}, expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors()) {
    // No scroll behaviour is passed on, so the bar keeps expandedHeight and does not react to
    // scrolling content.
    TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors)
}

/**
 * toULong keeps all 64 bits of the packed value, so the colour space survives the round trip;
 * every other bar colour is left to the library's defaults.
 */
@Composable
@JvmName("topAppBarColors")
fun topAppBarColors(containerColor: Long): TopAppBarColors =
    TopAppBarDefaults.topAppBarColors(containerColor = Color(containerColor.toULong()))

/**
 * Unpacks the colour the same way as topAppBarColors; only the container colour is set, and the
 * other card colours are left to the library's defaults.
 */
@Composable
@JvmName("cardColors")
fun cardColors(containerColor: Long) = CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))

/**
 * Color.Unspecified mirrors the library's own defaults, so a Java caller can set a defaults bit
 * instead of passing a colour and get the theme's button colour.
 */
@Composable
@JvmName("buttonColors")
fun buttonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified) =
    ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

/** TopAppBarDefaults.TopAppBarExpandedHeight in dp. */
val topAppBarHeight: Float get() = TopAppBarDefaults.TopAppBarExpandedHeight.value

/**
 * content is named, so the IconButton overload taking colors and an interaction source is chosen;
 * a null interactionSource leaves the library to create its own.
 */
@Composable
@JvmName("iconButton")
fun iconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    interactionSource: MutableInteractionSource? = null, content: @Composable () -> Unit) {
    IconButton(onClick, modifier, enabled, colors, interactionSource, content = content)
}

/** IconButtonColors(container, content); disabled content at the usual 38% alpha. */
fun iconButtonColors(containerColor: Long, contentColor: Long): IconButtonColors = IconButtonColors(
    Color(containerColor.toULong()), Color(contentColor.toULong()), Color(containerColor.toULong()),
    Color(contentColor.toULong()).copy(alpha = 0.38f))

/**
 * No progress value is taken, so this is the indeterminate indicator, and every default comes from
 * ProgressIndicatorDefaults' circular values.
 */
@Composable
@JvmName("progress")
fun progress(modifier: Modifier = Modifier, color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap) {
    CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)
}
