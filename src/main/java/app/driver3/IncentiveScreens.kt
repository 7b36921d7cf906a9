package app.driver3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seltetix.driver.R
import java.text.DateFormatSymbols
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

/** The incentives screen: tiers with their shield icons, progress, stats and tabs. */
object IncentiveScreens {
    /** The gold of the incentive hero card's accents. */
    @JvmStatic
    val heroAccentColor: Color = Color(0xFFFAC775)

    /** The colour of the trophy on the incentive cards. */
    @JvmStatic
    val trophyColor: Color = Color(0xFFF0B03F)

    private fun amount(value: Double) = NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }.format(value)

    /**
     * The outline of a tier shield of size w × h at (x, y), drawn inset by the given share of its width: flat top
     * with rounded shoulders, straight sides down to half its height, then curving to a point at the bottom middle.
     */
    @JvmStatic
    fun shieldPath(w: Float, h: Float, x: Float, y: Float, inset: Float): Path {
        val d = w * inset
        val left = x + d; val right = x + w - d; val top = y + d; val bottom = y + h - d
        val midX = x + w / 2f; val shoulder = (right - left) * 0.18f
        return Path().apply {
            moveTo(left + shoulder, top)
            lineTo(right - shoulder, top)
            quadraticTo(right, top, right, top + shoulder)
            lineTo(right, top + (bottom - top) * 0.5f)
            quadraticTo(right, top + (bottom - top) * 0.82f, midX, bottom)
            quadraticTo(left, top + (bottom - top) * 0.82f, left, top + (bottom - top) * 0.5f)
            lineTo(left, top + shoulder)
            quadraticTo(left, top, left + shoulder, top)
            close()
        }
    }

    /** Runs a composable body with the composer a caller outside composition hands in. */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) =
        (body as (Composer, Int) -> Unit).invoke(composer, changed)

    /** The tier's shield of the given size in dp: its fill, edge and inner line over its glow, its glyph in the middle. */
    @JvmStatic
    fun TierIcon(meta: IncentiveTierMeta, size: Float, composer: Composer, changed: Int) = compose(composer, changed) {
        Box(Modifier.size(size.dp), contentAlignment = Alignment.Center) {
            Canvas(Modifier.size(size.dp)) {
                val w = this.size.width * 0.8f; val h = this.size.height * 0.9f
                val x = (this.size.width - w) / 2f; val y = (this.size.height - h) / 2f
                drawCircle(Brush.radialGradient(listOf(meta.glow.copy(alpha = 0.45f), meta.glow.copy(alpha = 0f))), this.size.minDimension / 2f)
                drawPath(shieldPath(w, h, x, y, 0f), Brush.linearGradient(meta.shieldFill, Offset(x, y), Offset(x + w, y + h)))
                drawPath(shieldPath(w, h, x, y, 0f), meta.shieldEdge, style = Stroke(maxOf(1.2f, 0.022f * w)))
                drawPath(shieldPath(w, h, x, y, 0.09f), meta.shieldInner.copy(alpha = 0.75f), style = Stroke(maxOf(0.9f, 0.016f * w)))
            }
            Text(meta.glyph, color = meta.glyphColor, fontWeight = FontWeight.ExtraBold, fontSize = (size * 0.3f).sp)
        }
    }

    /** No incentives yet: the trophy and the notice. */
    @JvmStatic
    @Composable
    fun EmptyState() {
        Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Filled.EmojiEvents, null, Modifier.size(56.dp), tint = trophyColor)
            Text(stringResource(R.string.earnings_empty_message), Modifier.padding(top = 12.dp))
        }
    }

    /** The head of the incentives screen. */
    @JvmStatic
    @Composable
    fun IncentivesScreen() {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.EmojiEvents, null, tint = trophyColor)
            Text(stringResource(R.string.offer_tier_caption), Modifier.padding(start = 12.dp), fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge)
        }
    }

    /** The week's incentives: the tier reached, the share towards the next, the week's earnings and last reward. */
    @JvmStatic
    @JvmName("IncentivesContent")
    @Composable
    fun IncentivesContent(state: DriverIncentivesUiState, tint: Color) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(state.tier, color = tint, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.headlineSmall)
            LinearProgressIndicator(progress = { state.tierFraction.toFloat().coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth(), color = tint)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                StatTile(stringResource(R.string.earnings_this_week), amount(state.weekEarnings), Modifier.weight(1f))
                StatTile(stringResource(R.string.offer_tier_bonus_badge), amount(state.lastReward), Modifier.weight(1f))
            }
        }
    }

    /** A text in the first colour on a rounded ground of the second. */
    @JvmStatic
    @JvmName("InfoText")
    @Composable
    fun InfoText(text: String, color: Color, background: Color) {
        Text(text, Modifier.clip(RoundedCornerShape(10.dp)).background(background).padding(horizontal = 10.dp, vertical = 6.dp),
            color = color, style = MaterialTheme.typography.bodySmall)
    }

    /** A figure large over its label on a tile. */
    @JvmStatic
    @Composable
    fun StatTile(label: String, value: String, modifier: Modifier) {
        Surface(modifier, shape = RoundedCornerShape(14.dp), color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)) {
            Column(Modifier.padding(12.dp)) {
                Text(value, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.titleMedium)
                Text(label, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }

    /** The tabs of the incentives screen: the week's tiers and the bonuses. */
    @JvmStatic
    @Composable
    fun TabBar(selected: Int, onSelect: (Int) -> Unit) {
        TabRow(selectedTabIndex = selected) {
            listOf(R.string.earnings_this_week, R.string.offer_tier_bonus_badge).forEachIndexed { i, label ->
                Tab(selected = i == selected, onClick = { onSelect(i) }, text = { Text(stringResource(label)) })
            }
        }
    }

    /** A tier's name with the bonus it pays. */
    @JvmStatic
    @Composable
    fun TierBadge(title: String, bonus: Double) {
        Surface(shape = RoundedCornerShape(999.dp), color = heroAccentColor.copy(alpha = 0.2f)) {
            Text("$title · " + stringResource(R.string.amount_with_currency, amount(bonus)),
                Modifier.padding(horizontal = 12.dp, vertical = 6.dp), fontWeight = FontWeight.Bold)
        }
    }

    /** One unit of a countdown: the number large in the colour, its unit beneath. */
    @JvmStatic
    @JvmName("TimeUnit")
    @Composable
    fun TimeUnit(number: Int, unit: String, color: Color) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(number.toString().padStart(2, '0'), color = color, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.titleLarge)
            Text(unit, style = MaterialTheme.typography.labelSmall)
        }
    }

    private fun statusText(status: RideStatus2) = when (status) {
        RideStatus2.LIVE -> R.string.incentive_status_live
        RideStatus2.UPCOMING -> R.string.incentive_status_upcoming
        RideStatus2.ENDED -> R.string.incentive_status_ended
    }

    private fun statusColor(status: RideStatus2) = when (status) {
        RideStatus2.LIVE -> Color(0xFF22A85B)
        RideStatus2.UPCOMING -> Color(0xFFF5A623)
        RideStatus2.ENDED -> Color(0xFF9E9E9E)
    }

    /** The offer's daily window, as "9:00 AM – 5:00 PM". */
    private fun window(item: DriverIncentiveItem) =
        OfferStore.formatMinuteOfDay(item.startMinute) + " \u2013 " + OfferStore.formatMinuteOfDay(item.endMinute)

    private fun minuteOfDay(now: Long) = Calendar.getInstance().apply { timeInMillis = now }
        .let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }

    /** Minutes from [now] to the end of a live offer's window, or to the next start of an upcoming one (its weekdays kept). */
    private fun minutesLeft(item: DriverIncentiveItem, status: RideStatus2, now: Long): Int {
        val minute = minuteOfDay(now)
        if (status == RideStatus2.LIVE) return item.endMinute - minute
        val today = (Calendar.getInstance().apply { timeInMillis = now }.get(Calendar.DAY_OF_WEEK) + 5) % 7
        return (0..7).map { it * 1_440 + item.startMinute - minute }
            .withIndex().firstOrNull { (day, left) -> left > 0 && (item.weekdays.isEmpty() || (today + day) % 7 in item.weekdays) }
            ?.value ?: 0
    }

    /** The offer's status as a pill in its colour. */
    @JvmStatic
    @Composable
    fun StatusBadge(item: DriverIncentiveItem, status: RideStatus2) {
        Surface(shape = RoundedCornerShape(999.dp), color = statusColor(status).copy(alpha = 0.15f)) {
            Text(stringResource(statusText(status)), Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = statusColor(status),
                fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
        }
    }

    /** A dot in the status's colour, the status and the days the offer runs. */
    @JvmStatic
    @Composable
    fun StatusLine(item: DriverIncentiveItem, status: RideStatus2) {
        val days = if (item.weekdays.isEmpty()) stringResource(R.string.incentive_every_day)
            else item.weekdays.sorted().joinToString(", ") { DateFormatSymbols.getInstance().shortWeekdays[(it + 1) % 7 + 1] }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(8.dp).clip(RoundedCornerShape(4.dp)).background(statusColor(status)))
            Text(stringResource(statusText(status)) + " \u00b7 " + days, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodySmall)
        }
    }

    /** How much of today's window has passed at [now]: empty before it, full after it. */
    @JvmStatic
    @Composable
    fun ProgressBar(item: DriverIncentiveItem, now: Long) {
        val length = (item.endMinute - item.startMinute).coerceAtLeast(1)
        val share = ((minuteOfDay(now) - item.startMinute).toFloat() / length).coerceIn(0f, 1f)
        LinearProgressIndicator(progress = { share }, modifier = Modifier.fillMaxWidth(), color = heroAccentColor)
    }

    /** The status line, and while the offer is live the bar of its window. */
    @JvmStatic
    fun IncentiveProgress(changed: Int, now: Long, item: DriverIncentiveItem, status: RideStatus2, composer: Composer) =
        compose(composer, changed) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                StatusLine(item, status)
                if (status == RideStatus2.LIVE) ProgressBar(item, now)
            }
        }

    /** The time to the end of a live offer or to the start of an upcoming one, in days, hours and minutes; none once ended. */
    @JvmStatic
    fun CountdownRow(changed: Int, now: Long, item: DriverIncentiveItem, status: RideStatus2, composer: Composer) =
        compose(composer, changed) {
            if (status != RideStatus2.ENDED) {
                val left = minutesLeft(item, status, now).coerceAtLeast(0)
                val color = statusColor(status)
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(stringResource(if (status == RideStatus2.LIVE) R.string.incentive_ends_in else R.string.incentive_starts_in),
                        style = MaterialTheme.typography.bodySmall)
                    if (left >= 1_440) TimeUnit(left / 1_440, stringResource(R.string.time_unit_days), color)
                    TimeUnit(left % 1_440 / 60, stringResource(R.string.time_unit_hours), color)
                    TimeUnit(left % 60, stringResource(R.string.time_unit_minutes), color)
                }
            }
        }

    /** An icon in the colour before its text. */
    @JvmStatic
    @JvmName("IconLabelRow")
    @Composable
    fun IconLabelRow(icon: ImageVector, text: String, color: Color) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(18.dp), tint = color)
            Text(text, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** The card's head at [now]: the trophy, the offer's window and its status badge. */
    @JvmStatic
    @Composable
    fun CardHeader(item: DriverIncentiveItem, now: Long) {
        val status = OfferStore.getOfferStatus(item, now)
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.EmojiEvents, null, tint = trophyColor)
            Text(window(item), Modifier.weight(1f).padding(horizontal = 8.dp), fontWeight = FontWeight.Bold)
            StatusBadge(item, status)
        }
    }

    /** The offer's window and days, its progress and its countdown at [now]. */
    @JvmStatic
    @Composable
    fun ProgressDetails(item: DriverIncentiveItem, now: Long) {
        val status = OfferStore.getOfferStatus(item, now)
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            IconLabelRow(Icons.Filled.Schedule, window(item), MaterialTheme.colorScheme.primary)
            IncentiveProgress(0, now, item, status, currentComposer)
            CountdownRow(0, now, item, status, currentComposer)
        }
    }

    /** One incentive offer at [now] as a card: its head, then its details. */
    @JvmStatic
    @Composable
    fun IncentiveCard(item: DriverIncentiveItem, now: Long) {
        Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp), color = MaterialTheme.colorScheme.surface, shadowElevation = 2.dp) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                CardHeader(item, now)
                ProgressDetails(item, now)
            }
        }
    }
}
