/*
 * Draws two animated Compose indicators for a search in progress: a full-screen sonar and a
 * compact status card. Each composable creates its own infinite transition, so its animations
 * start when it enters composition and stop when it leaves. Values are read through `by`
 * delegates, so every animation frame redraws the parts that use them. SonarScreen paints
 * expanding rings and an orbiting dot on a Canvas under a white icon disc, and passes taps to its
 * callback. SearchingArea lays out a title with a cycling dot, the area name, an optional match
 * count and a sweeping shimmer bar. The two composables share no state.
 */
@file:JvmName("SearchIndicators")

package app.driver3

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PinDrop
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.sin
import app.theme.LocalAppColors
import ui.compose.adaptiveModifier
import ui.icons.countIcon
import com.seltetix.driver.R

/**
 * Green used for SonarScreen's rings, orbiting dot and centre icon tint. SearchingArea uses its
 * own literal greens, so changing this does not recolour the card.
 */
val SonarColor = Color(0xFF22A85B)

/**
 * Tüm ekranı kaplayan sonar görünümü: üç genişleyen dalga, dönen bir nokta ve ortada ikonlu daire.
 * Ekrana dokunulduğunda [onToggleFullScreen] çağrılır.
 */
@Composable
fun SonarScreen(onToggleFullScreen: () -> Unit) {
    // A single transition drives all four values below, so they start together. The labels only
    // name the animations for tooling.
    val infiniteTransition = rememberInfiniteTransition(label = "sonar")

    // Runs from 0 to 1 linearly over 2600 ms, then jumps back to 0 (Restart). The value serves as
    // both the ring's radius fraction and its fade.
    val rippleScale1 by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2600, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "pulse1"
    )
    // The 866 ms delay sits inside the repeated tween, so it recurs on every cycle: this wave
    // holds at 0 for 866 ms, then expands over 2600 ms, giving a 3466 ms period.
    val rippleScale2 by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2600, delayMillis = 866, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "pulse2"
    )
    // Same as the second wave but with a 1733 ms delay per cycle, so it rests at scale 0 for 1733
    // ms before each 2600 ms expansion.
    val rippleScale3 by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2600, delayMillis = 1733, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "pulse3"
    )
    // Angle in degrees, one full turn every 4000 ms. Restarting from 360 to 0 causes no visible
    // jump, because both angles point the same way.
    val radarAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 4000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "orbit"
    )

    // Tap detection sits on the outer Box, so a tap anywhere on screen, including on the icon
    // disc, reaches the callback.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // pointerInput keyed on Unit keeps this gesture coroutine running across
                // recompositions instead of restarting it.
                detectTapGestures(onTap = { onToggleFullScreen() })
            },
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Half the shorter canvas side, so a ring at scale 1 just touches the nearer pair of
            // edges. For example, a 400 by 800 px canvas gives maxRadius 200.
            val maxRadius = size.minDimension / 2f
            // Radius grows and opacity fades with scale. With maxRadius 200, scale 0.4 gives
            // radius 80 and alpha (1 − 0.4) × 0.5 = 0.3, while scale 1 is fully transparent. The
            // stroke is always 2 dp.
            val drawRipple = { scale: Float ->
                drawCircle(
                    color = SonarColor.copy(alpha = (1f - scale) * 0.5f),
                    radius = maxRadius * scale,
                    style = Stroke(width = 2.dp.toPx())
                )
            }
            // Rings are drawn in order 1 to 3, so later rings paint over earlier ones where they
            // overlap. The dot below is drawn after all rings and so sits on top.
            drawRipple(rippleScale1)
            drawRipple(rippleScale2)
            drawRipple(rippleScale3)

            // Merkez etrafında dönen nokta
            val angle = Math.toRadians(radarAngle.toDouble())
            // The dot circles at half of maxRadius. Angle 0 places it right of centre, and because
            // screen y grows downward it moves clockwise. At 1000 ms the angle is 90°, so with
            // maxRadius 200 it sits 100 px directly below centre.
            val orbitRadius = maxRadius * 0.5f
            drawCircle(
                color = SonarColor,
                radius = 6.dp.toPx(),
                center = center + Offset(
                    (cos(angle) * orbitRadius).toFloat(),
                    (sin(angle) * orbitRadius).toFloat()
                )
            )
        }

        // This Box is drawn after the Canvas and centred by the parent, so the 64 dp white disc
        // covers the middle of the sonar. It hides each ring while the ring's radius is under 32
        // dp.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // The 32 dp icon fills half the disc's diameter and uses the sonar green, without a
            // content description.
            Icon(
                imageVector = android.support.v4.media.session.b.l(),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = SonarColor
            )
        }
    }
}

/**
 * Arama sürerken gösterilen kart: "aranıyor" başlığı ve üç nokta animasyonu, bölge adı,
 * isteğe bağlı eşleşme sayısı ve altta kayan bir parıltı çubuğu.
 */
@Composable
fun SearchingArea(areaName: String, matchCount: Int?, modifier: Modifier) {
    // Theme colours come from a composition local; only panelBackground is read here.
    val colors = LocalAppColors.current
    // This transition is separate from SonarScreen's, so both animations below start when this
    // card enters composition.
    val infiniteTransition = rememberInfiniteTransition(label = "searching")

    // Goes from 0 to 3 over 1050 ms and restarts. Its integer part steps 0, 1, 2 roughly every 350
    // ms; at 700 ms the value is 2.0, so dot 2 is bright. The coerceIn below keeps the rare exact
    // 3.0 on dot 2.
    val dotCount by infiniteTransition.animateFloat(initialValue = 0f,
        targetValue = 3f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1050, easing = LinearEasing)
        ),
        label = "dots")

    // Parlak gösterilecek noktanın sırası (0..2)
    val dotsVisible = dotCount.toInt().coerceIn(0, 2)

    // Progress of one left-to-right shimmer sweep, repeated every 1600 ms.
    val shimmer by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(animation = tween(1600, easing = LinearEasing)),
        label = "shimmer"
    )

    // Full width and 16 dp side padding are added to the caller's modifier before it is passed to
    // adaptiveModifier.
    Box(
        modifier = adaptiveModifier(
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    ) {
        // The same 14 dp rounded shape is used for the clip, which bounds the translucent
        // background, and for the border. Padding comes last, so content sits inside the border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(colors.panelBackground.copy(alpha = 0.85f))
                .border(1.dp, Color.White.copy(alpha = 0.3f), RoundedCornerShape(14.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(R.string.searching_title),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                // Only the dot whose index equals dotsVisible is fully opaque; the others stay at
                // 0.28 alpha. The highlight therefore steps left to right and wraps.
                Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                    repeat(3) { index ->
                        Box(
                            modifier = Modifier
                                .size(4.5.dp)
                                .background(
                                    Color(0xFF1FAE59).copy(alpha = if (index == dotsVisible) 1f else 0.28f),
                                    CircleShape
                                )
                        )
                    }
                }
                // The weighted spacer takes the leftover width, pushing the pin, area name and
                // count to the row's right end.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    imageVector = Icons.Outlined.PinDrop,
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = Color(0xFF12813F)
                )
                Spacer(modifier = Modifier.width(3.dp))
                // isBlank treats empty and whitespace-only names alike and shows the
                // area_check_label string for both.
                val title = if (areaName.isBlank()) stringResource(R.string.area_check_label) else areaName
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.65f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
                // A null count hides the icon and text entirely. Zero is still shown, formatted
                // through found_matches with matchCount as its argument.
                if (matchCount != null) {
                    Spacer(modifier = Modifier.width(6.dp))
                    Icon(
                        imageVector = countIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    Text(
                        text = stringResource(R.string.found_matches, matchCount),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.65f),
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            // A 3 dp pill-shaped track at 0.14 alpha. Its clip also confines the shimmer drawn
            // inside it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF1FAE59).copy(alpha = 0.14f))
            ) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // Çubuk boyunca soldan sağa kayan parıltı
                    val barWidth = size.width * 0.3f
                    // The shimmer's left edge moves from −barWidth to size.width, so it enters
                    // fully hidden and leaves fully hidden. With a 300 px bar, barWidth is 90, and
                    // shimmer 0.5 gives x = 390 × 0.5 − 90 = 105.
                    drawRect(
                        color = Color(0xFF1FAE59),
                        topLeft = Offset((size.width + barWidth) * shimmer - barWidth, 0f),
                        size = Size(barWidth, size.height)
                    )
                }
            }
        }
    }
}
