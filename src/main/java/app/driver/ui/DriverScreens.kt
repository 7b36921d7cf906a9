/*
 * Gathers the driver app's Compose screens and widgets with the small helpers they use: lazily
 * built vector icons, packed float values, ride-snapshot comparison, logging and assertion
 * helpers, and storage of intercity destinations. ProfileScreen and IntercityRidesScreen create
 * their repositories and mutable UI state with remember. They pass those states as MutableState
 * parameters to loader and handler functions. Their LaunchedEffect blocks are keyed on the
 * signed-in uid or the chosen city, so loading restarts when those keys change. pickBetterRide
 * works with rideStatusRank, needsRating and isRatingPending to decide which of two ride snapshots
 * to keep.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("DriverScreens")

package app.driver.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.driver2.DriverRepository as DriverCityLoader
import app.driver2.DriverRegistrationRepository as DriverRegistrationMapper
import app.driver2.DriverRepository
import app.driver2.RideRepository as IntercityRouteFilter
import app.driver2.IntercityRouteService
import app.driver2.DriverDocumentUploader as RegistrationViewModel
import app.driver3.DriverTab
import app.driver3.InfoCardContent
import app.driver3.IntercityBottomBar
import app.driver3.IntercityRidesContent
import app.driver3.IntercityTopBar
import app.driver3.OfferCardContent
import app.driver3.ProfileScreenContent
import app.driver3.ProfileTopBar
import app.driver3.ProgressStatusCardContent
import app.driver3.StatusBadge
import app.driver3.TabItemContent
import app.driver3.TagChipContent
import app.driver3.handlePowerToggle
import app.driver3.handleProfileImageResult
import app.driver3.handleTabLongClick
import app.driver3.loadAvailableDestinations
import app.driver3.loadDriverProfile
import app.driver3.loadIntercitySettings
import app.ui.components.AppCard as StyledCard
import app.ui.content.CardStyle
import app.theme.LocalAppColors as LocalExtraColors
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Driver
import com.seltetix.core.models.DriverDocumentType
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.core.models.DriverStatus
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.IraqiCities
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideOffer
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.User
import com.seltetix.core.models.Vehicle
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.json.JSONArray
import com.seltetix.driver.R

/**
 * Filled on the first call to getWarningAmberIcon and returned as is afterwards.
 */
private var warningAmberIcon: ImageVector? = null

var roundedIconCache: ImageVector? = null

var circleIconCache: ImageVector? = null

/**
 * Filled on the first call to getPowerIcon, so the path is built only once.
 */
private var powerIcon: ImageVector? = null

/**
 * The Double is narrowed to Float before packing, so precision beyond Float is lost; the float's
 * bits go in the low 32 bits under the fixed high part 4294967296 (1 shl 32).
 */
fun packDoubleAsFloat(d: Double): Long =
    packFloatBits(d.toFloat(), 4294967296L)

/**
 * Same packing as packDoubleAsFloat for an Int; large Ints beyond Float's 24-bit mantissa are
 * rounded.
 */
fun packIntAsFloat(i: Int): Long =
    packFloatBits(i.toFloat(), 4294967296L)

/**
 * Takes up to i characters starting at the selection end, clamped to the text length; for "hello"
 * with the cursor at 2 and i = 10 the result is "llo".
 */
fun getTextAfterCursor(w: TextFieldValue, i: Int): AnnotatedString =
    w.annotatedString.subSequence(w.selection.max, Math.min(w.selection.max + i, w.annotatedString.text.length))

/**
 * Takes up to i characters ending at the selection start, clamped at 0; with the cursor at 3 and i
 * = 5, max(0, -2) gives 0 and the result is "hel".
 */
fun getTextBeforeCursor(w: TextFieldValue, i: Int): AnnotatedString =
    w.annotatedString.subSequence(Math.max(0, w.selection.min - i), w.selection.min)

/**
 * The first call builds the icon and stores it in warningAmberIcon; every later call returns that
 * same ImageVector.
 */
fun getWarningAmberIcon(): ImageVector {
    if (warningAmberIcon != null) return warningAmberIcon!!
    val builder = ImageVector.Builder(name = "Filled.WarningAmber", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0F, viewportHeight = 24.0F, autoMirror = false)
    // The outer triangle and the inner triangle are drawn in one path, which leaves the inner
    // region hollow so only the outline shows.
    val triangle = PathBuilder().apply {
        moveTo(12.0F, 5.99F)
        lineTo(19.53F, 19.0F)
        horizontalLineTo(4.47F)
        lineTo(12.0F, 5.99F)
        moveTo(12.0F, 2.0F)
        lineTo(1.0F, 21.0F)
        horizontalLineToRelative(22.0F)
        lineTo(12.0F, 2.0F)
        lineTo(12.0F, 2.0F)
        close()
    }
    // The exclamation dot and bar are added below as separate filled paths on top of the outline.
    builder.addPath(pathData = triangle.nodes, fill = SolidColor(Color.Black))
    val dot = PathBuilder().apply {
        moveTo(13.0F, 16.0F)
        lineToRelative(-2.0F, 0.0F)
        lineToRelative(0.0F, 2.0F)
        lineToRelative(2.0F, 0.0F)
        close()
    }
    builder.addPath(pathData = dot.nodes, fill = SolidColor(Color.Black))
    val bar = PathBuilder().apply {
        moveTo(13.0F, 10.0F)
        lineToRelative(-2.0F, 0.0F)
        lineToRelative(0.0F, 5.0F)
        lineToRelative(2.0F, 0.0F)
        close()
    }
    builder.addPath(pathData = bar.nodes, fill = SolidColor(Color.Black))
    return builder.build().also {
        warningAmberIcon = it
    }
}

/**
 * Throws through failAssertion with s formatted by String.format using os, so s must be a valid
 * format string for those arguments.
 */
fun checkTrue(z: Boolean, s: String, vararg os: Any?) {
    if (!z) { failAssertion(s, *os) }
}
/**
 * Same as checkTrue but fails when o is null; a non-null o passes whatever its value.
 */
fun checkNotNull(o: Any?, s: String, vararg os: Any?) {
    if (o == null) { failAssertion(s, *os) }
}
/**
 * Wraps java.util.Collections.singletonList, so the returned list holds exactly one element and
 * cannot be modified.
 */
fun <T> singletonListOf(o: T): List<T> =
    java.util.Collections.singletonList(o)
/**
 * Ranks how far a ride has progressed, for pickBetterRide. Cancelled and completed rides rank 7,
 * above every active stage and the waiting states at 0.
 */
fun rideStatusRank(ride: Ride): Int = when (ride.status) {
    RideStatus.cancelled -> 7
    RideStatus.completed -> 7
    RideStatus.searching, RideStatus.requested, RideStatus.pending -> 0
    RideStatus.paymentConfirmed -> 6
    RideStatus.paymentRequested -> 5
    RideStatus.inProgress -> 4
    RideStatus.driverArrived -> 3
    RideStatus.driverAssigned -> 2
}
/**
 * A core size of 0, a maximum of 1 and an unbounded queue run tasks one at a time in submission
 * order; the single thread ends after 30 seconds idle and is recreated on the next task.
 */
fun createIidExecutor(): ThreadPoolExecutor =
    ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, LinkedBlockingQueue(), K4.b_2("firebase-iid-executor"))
/**
 * The float's raw IEEE bits fill the low 32 bits and l1 is ORed on top; with 1.0f (0x3F800000) and
 * l1 = 1 shl 32 the result is 0x13F800000.
 */
fun packFloatBits(f1: Float, l1: Long): Long = l1 or (java.lang.Float.floatToRawIntBits(f1).toLong() and 0xFFFFFFFFL)
/**
 * With either side null, the other wins, except that a lone ended ride (cancelled or completed)
 * yields null. For two different ride ids, ride1 wins only if it still needs rating. For two
 * completed copies of one ride, the copy with its rating done wins. Otherwise the higher rank
 * wins: ride at inProgress (4) beats ride1 at driverArrived (3).
 */
fun pickBetterRide(ride: Ride?, ride1: Ride?): Ride? { if (ride == null) return ride1; if (ride1 == null) return if (ride.status == RideStatus.cancelled || ride.status == RideStatus.completed) null else ride
    // Different ids mean two distinct rides; the incoming ride1 replaces ride only when it still
    // needs the driver's attention through needsRating.
    if (ride.id != ride1.id) return if (needsRating(ride1)) ride1 else ride
    // If ride is still pending rating and ride1 is not, ride1 wins, so a rating once recorded is
    // never lost to an older snapshot.
    if (ride.status == RideStatus.completed && ride1.status == RideStatus.completed && isRatingPending(ride) != isRatingPending(ride1)) return if (isRatingPending(ride)) ride1 else ride
    val i1 = rideStatusRank(ride); val i2 = rideStatusRank(ride1)
    // Rank only moves forward here: a ride1 that lags behind ride in progress is ignored.
    if (i1 != i2) return if (i1 > i2) ride else ride1
    // Reached with equal ranks, so cancelled versus completed also lands here; a cancelled ride
    // with a cancelledAt timestamp is kept over a copy without one or with a different one.
    if (ride.status == RideStatus.cancelled && ride.cancelledAt != ride1.cancelledAt) return if (ride.cancelledAt == null) ride1 else ride
    // Equal rank and no tie-break left: the second argument, ride1, is taken.
    return ride1 }
/**
 * Returns null for a null typeface and the typeface unchanged when the settings list is empty.
 * Otherwise it applies the settings to a reused Paint and returns the typeface that Paint resolves
 * to. The Paint is taken from a3 and created and stored there on first use.
 */
fun applyFontVariations(typeface: Typeface?, y1: FontVariation.Settings, context: Context): Typeface? {
    if (typeface == null) return null; val a2 = y1.settings; if (a2.isEmpty()) return typeface
    val a3 = n1.K_2.a; var paint = a3.get() as Paint?; if (paint == null) { paint = Paint(); a3.set(paint) }
    // Clearing the variation settings before assigning the typeface stops settings from an earlier
    // call leaking into this result.
    paint.fontVariationSettings = null; paint.typeface = typeface; UiHelpers2.buildDensity(context)
    // The settings string is built from the variation list and a Density derived from context
    // before being set on the Paint.
    paint.fontVariationSettings = x1.a_2.a(a2, null, n1.J_2(UiHelpers2.buildDensity(context)), 31)
    return paint.typeface }
/**
 * A cancelled ride always counts as needing rating, a completed one only while isRatingPending
 * holds, and every other status never.
 */
fun needsRating(currentRide: Ride): Boolean { var int: Boolean = true
    int = when (currentRide.status) { RideStatus.cancelled -> true; RideStatus.completed -> isRatingPending(currentRide); else -> false }; return int; }
/**
 * Indices at or beyond the array size are ignored instead of throwing.
 */
fun clearArrayElement(i1: Int, array: Array<Any?>) { if (i1 < array.size) array[i1] = null }

@Composable
fun StatusToggleButton(s: String, z: Boolean, onClick: () -> Unit) {
    val colors = LocalExtraColors.current; val primary = MaterialTheme.colorScheme.primary
    val outlineColor by animateColorAsState(if (z) primary else colors.borderColor)
    val fillColor by animateColorAsState(if (z) primary.copy(alpha = 0.15f) else colors.cardColor)
    Row(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(fillColor, RectangleShape)
        .border(1.dp, outlineColor, RoundedCornerShape(12.dp)).clickable { onClick() }.padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(text = s, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
        // Checked state uses the filled check icon, unchecked an empty circle
        val icon = if (z) d8.b_2.p() else Icons.Outlined.Circle
        Icon(imageVector = icon, contentDescription = null,
            tint = if (z) primary else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)) }
}

@Composable
@JvmName("ProgressStatusCard")
fun ProgressStatusCard(s: String, q1: StatusBadge, z: Boolean, onClick: () -> Unit, z1: Boolean, z2: Boolean, l1: Color) {
    val haptic = LocalHapticFeedback.current
    val enabled = if (z) false else z2
    StyledCard(Modifier.fillMaxWidth().clickable(enabled = enabled) { haptic.performHapticFeedback(HapticFeedbackType.LongPress); onClick() },
        CardStyle.Standard, RoundedCornerShape(14.dp), MaterialTheme.colorScheme.surface,
        MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)) { ProgressStatusCardContent(z, l1, z1, s, q1) }
}

@Composable
@JvmName("InfoCard")
fun InfoCard(s: String, s1: String, l1: Color, l2: Color, l3: Color) { StyledCard(Modifier.fillMaxWidth(), CardStyle.Elevated, RoundedCornerShape(22.dp), l2, l3, 4.dp) {
    InfoCardContent(l1, s, s1) } }
@Composable
@JvmName("TagChip")
fun TagChip(s: String, l1: Color) { StyledCard(Modifier.fillMaxWidth(), CardStyle.Standard, RoundedCornerShape(18.dp), l1.copy(alpha = 0.12f), l1.copy(alpha = 0.24f)) {
    TagChipContent(s, l1) } }

@Composable
fun ProfileScreen(onBack: () -> Unit) {
    // Repositories are kept in remember so recomposition reuses the same instances instead of
    // recreating them.
    val driverRegistrationMapper = remember { DriverRegistrationMapper() }; val registrationViewModel = remember { RegistrationViewModel() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current; val uid = FirebaseAuth.getInstance().currentUser?.uid
    val haptic = LocalHapticFeedback.current
    val colors = LocalExtraColors.current; val primary = MaterialTheme.colorScheme.primary; val cardColor = colors.cardColor
    val backgroundBrush = Brush.linearGradient(listOf(colors.gradientStart, colors.gradientEnd))
    val profile = remember { mutableStateOf<DriverRegistrationData?>(null) }; val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }; val isUploading = remember { mutableStateOf(false) }
    val uploadError = remember { mutableStateOf<DriverDocumentType?>(null) }; val isSaving = remember { mutableStateOf(false) }
    // Strings are resolved here because stringResource only works during composition, and the
    // loader runs later inside a coroutine.
    val s1 = stringResource(R.string.registration_not_found); val s2 = stringResource(R.string.registration_load_failed)
    // The GetContent launcher returns the picked content Uri, or null if the user backs out;
    // handling is delegated together with every state holder so the handler can update the screen.
    val imagePicker = rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { result ->
        handleProfileImageResult(result, uid, scope, uploadError, profile, isSaving, isUploading, isLoading,
            registrationViewModel, context, driverRegistrationMapper, haptic, errorMessage) }
    // Keyed on uid, so signing in as another user reloads the profile, and a null uid still runs
    // the loader once.
    LaunchedEffect(uid) { loadDriverProfile(uid, driverRegistrationMapper, s1, s2, isLoading, profile, errorMessage) }
    Scaffold(topBar = { ProfileTopBar(colors, onBack) }, containerColor = Color.Transparent) { padding ->
        ProfileScreenContent(padding, backgroundBrush, primary, cardColor, colors.borderColor, isLoading, isUploading,
            errorMessage, profile, colors, imagePicker, uploadError, isSaving) }
}

fun setSwitchValue(state: MutableState<Boolean>, z: Boolean) { state.value = z }

fun setToggleValue(state: MutableState<Boolean>, z: Boolean) { state.value = z }

fun setState(state: MutableState<Boolean>, z: Boolean) { state.value = z }

fun setUploadSucceeded(state: MutableState<Boolean>, z: Boolean) { state.value = z }

fun setUploadingState(state: MutableState<Boolean>, z: Boolean) { state.value = z }

/** A whole number of sp as the packed TextUnit value. */
fun sp(i: Int): Long = packIntAsFloat(i)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DriverBottomBar(tabs: List<DriverTab>, s: String, z: Boolean, z1: Boolean, z2: Boolean, onTabNavigate: (String) -> Unit, onWorldSwitchRequested: () -> Unit, onToggleOnlineRequested: () -> Unit, z3: Boolean) {
    val haptic = LocalHapticFeedback.current; val density = LocalDensity.current
    // Remembered here so the last toggle time survives recomposition and is shared by every
    // power-button tap.
    val lastToggleTime = remember { mutableLongStateOf(0L) }
    val compactScale by animateFloatAsState(if (z3) 0.75f else 1.0f, tween(280), label = "driverBarCompact")
    Box(modifier = Modifier.fillMaxWidth().windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
        .padding(start = 12.dp, end = 12.dp, bottom = 18.dp)
        .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // The reported height is scaled to match the visual shrink: a 100px bar at 0.75
            // reports 75px and is placed at y = -25. Its bottom edge lines up, and the
            // graphicsLayer below scales around the bottom centre to fill that space.
            val height = (placeable.height * compactScale).roundToInt()
            layout(placeable.width, height) { placeable.place(0, height - placeable.height) }
        }
        .graphicsLayer { scaleX = compactScale; scaleY = compactScale; transformOrigin = TransformOrigin(0.5f, 1f) }) {
        // Luminance below 0.5 treats the surface as dark and picks the fainter white overlays for
        // the frosted layer.
        val isDark = MaterialTheme.colorScheme.surface.luminance() < 0.5f
        // Frosted background layer of the bar
        Box(modifier = Modifier.matchParentSize().clip(RoundedCornerShape(30.dp))
            .background(MaterialTheme.colorScheme.surface.copy(alpha = if (isDark) 0.43f else 0.38f), RectangleShape)
            .background(Brush.verticalGradient(0.0f to Color.White.copy(alpha = if (isDark) 0.06f else 0.25f), 0.4f to Color.Transparent))
            .border(1.dp, Color.White.copy(alpha = if (isDark) 0.11f else 0.45f), RoundedCornerShape(30.dp)))
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
            // With the power button shown, SpaceBetween pushes the two tab groups to the edges
            // around it; otherwise tabs sit side by side with no gap.
            Row(modifier = Modifier.fillMaxWidth().height(56.dp), horizontalArrangement = if (z1) Arrangement.SpaceBetween else Arrangement.spacedBy(0.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // The tabs are split around the central power button: with four tabs, two go on
                // the left and two on the right.
                val half = tabs.size / 2
                tabs.take(half).forEach { tab -> TabItem(s, z2, haptic, onWorldSwitchRequested, onTabNavigate, density, tab) }
                if (z1) { val interactionSource = remember { MutableInteractionSource() }
                    val pressed by interactionSource.collectIsPressedAsState()
                    // The same interactionSource drives both the press scale and the button's
                    // ripple, so the shrink follows the actual press.
                    val powerScale by animateFloatAsState(if (pressed) 0.92f else 1.0f, spring(dampingRatio = 0.5f, stiffness = 200.0f), label = "powerScale")
                    // Green while online, otherwise a faded onSurface colour; this colour also
                    // tints the button's shadow.
                    val powerColor by animateColorAsState(if (z) Color(0xFF34C759) else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f), label = "powerColor")
                    Box(modifier = Modifier.width(72.dp), contentAlignment = Alignment.Center) {
                        // The negative offset lifts the button above the bar's top edge.
                        Box(modifier = Modifier.offset(y = (-24).dp).scale(powerScale).size(58.dp)
                            .shadow(8.dp, CircleShape, spotColor = powerColor).clip(CircleShape)
                            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.42f), RectangleShape)
                            .border(1.dp, Color.White.copy(alpha = 0.32f), CircleShape), contentAlignment = Alignment.Center) {
                            Box(modifier = Modifier.size(48.dp).clip(CircleShape).background(powerColor, RectangleShape)
                                .clickable(interactionSource = interactionSource, indication = ripple(bounded = false, radius = 28.dp),
                                    onClick = { handlePowerToggle(haptic, onToggleOnlineRequested, lastToggleTime) }),
                                contentAlignment = Alignment.Center) {
                                // The content description describes the action a tap performs, so
                                // it says go offline while online and go online while offline.
                                Icon(imageVector = getPowerIcon(), contentDescription = stringResource(if (z) R.string.content_desc_go_offline else R.string.content_desc_go_online),
                                    modifier = Modifier.size(26.dp), tint = Color.White) } } } }
                tabs.takeLast(half).forEach { tab -> TabItem(s, z2, haptic, onWorldSwitchRequested, onTabNavigate, density, tab) } } }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RowScope.TabItem(s: String, z: Boolean, haptic: HapticFeedback, function: () -> Unit, function1: (String) -> Unit, c: Density, cb: DriverTab) {
    // equals marks this tab as selected by comparing the current route; equals1 singles out the
    // profile tab, whose long press is handled differently.
    val equals = s == cb.route; val equals1 = cb.route == "profile"
    val interactionSource = remember { MutableInteractionSource() }; val pressed by interactionSource.collectIsPressedAsState()
    val showWorldHint = remember { mutableStateOf(false) }
    val scale by animateFloatAsState(if (pressed) 0.92f else 1.0f, spring(dampingRatio = 0.5f, stiffness = 200.0f), label = "scale")
    val primary = MaterialTheme.colorScheme.primary
    val iconColor by animateColorAsState(if (equals) primary else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), label = "iconColor")
    val labelColor by animateColorAsState(if (equals) primary else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), label = "labelColor")
    // The selected tab's content rises by 1.5 with a springy animation, passed to TabItemContent
    // as yOffset.
    val yOffset by animateFloatAsState(if (equals) -1.5f else 0.0f, spring(dampingRatio = 0.5f, stiffness = 400.0f), label = "yOffset")
    // weight(1f) gives every tab an equal share of the row; tap plays a light haptic and navigates
    // to cb.route, and a long press goes to handleTabLongClick with the hint state.
    Surface(modifier = Modifier.weight(1.0f).scale(scale).padding(horizontal = 2.dp)
        .combinedClickable(interactionSource = interactionSource,
            indication = ripple(bounded = true, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)),
            onLongClick = { handleTabLongClick(equals1, z, haptic, function, showWorldHint) },
            onClick = { haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove); function1(cb.route) })
        .padding(vertical = 2.dp), shape = RoundedCornerShape(16.dp), color = Color.Transparent) {
        TabItemContent(equals, c, yOffset, cb, equals1, z, showWorldHint, iconColor, labelColor) }
}

@Composable
fun RideOfferItem(offer: RideOffer, z: Boolean, z1: Boolean, function: () -> Unit, function1: () -> Unit) {
    val colors = LocalExtraColors.current
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = colors.cardColor), border = BorderStroke(1.dp, colors.borderColor)) {
        // OfferCardContent returns a composable lambda, which is called directly with the card's
        // column scope, the current composer and 0.
        OfferCardContent(offer, function1, z1, function, z)(this, androidx.compose.runtime.currentComposer, 0) }
}

@Composable
fun IntercityRidesScreen(onBack: () -> Unit) {
    val list = remember { IraqiCities.all }; val scope = rememberCoroutineScope()
    val cityLoader = remember { DriverCityLoader() }; val routeFilter = remember { IntercityRouteFilter() }
    val routeService = remember { IntercityRouteService() }; val driverRepository = remember { DriverRepository() }
    val uid = FirebaseAuth.getInstance().currentUser?.uid
    // Remembered per uid so the driver flow is created once per signed-in user; with no user there
    // is no flow at all.
    val driverFlow: Flow<Driver?>? = remember(uid) { if (uid == null) null else driverRepository.observeDriver(uid) }
    // Without a flow, a plain state that stays null takes its place, so later code always reads a
    // State.
    val driverState: State<Driver?> = driverFlow?.collectAsState(initial = null) ?: remember { mutableStateOf<Driver?>(null) }
    val context = LocalContext.current; val haptic = LocalHapticFeedback.current
    val colors = LocalExtraColors.current; val primary = MaterialTheme.colorScheme.primary
    val backgroundBrush = Brush.linearGradient(listOf(colors.gradientStart, colors.gradientEnd))
    val destinationCities = remember { mutableStateOf<Set<String>>(emptySet()) }; val fromCity = remember { mutableStateOf("") }
    val showCityPicker = remember { mutableStateOf(false) }; val isLoadingSettings = remember { mutableStateOf(false) }
    val pendingOfferId = remember { mutableStateOf<String?>(null) }; val statusMessage = remember { mutableStateOf<String?>(null) }
    val dismissedRideIds = remember { mutableStateOf<Set<String>>(emptySet()) }
    val availableDestinations = remember { mutableStateOf<List<String>>(emptyList()) }
    val s1 = stringResource(R.string.intercity_settings_saved)
    // Keyed on uid: settings reload when the signed-in user changes.
    LaunchedEffect(uid) { loadIntercitySettings(uid, cityLoader, context, isLoadingSettings, fromCity, destinationCities, statusMessage) }
    // Keyed on the from city, so choosing another origin reloads the destinations reachable from
    // it.
    LaunchedEffect(fromCity.value) { loadAvailableDestinations(context, fromCity, availableDestinations, routeService, list, destinationCities) }
    // Recreated when uid, destinations or from city change, which restarts offer collection; a
    // missing uid yields one empty list.
    val offersFlow = remember(uid, destinationCities.value, fromCity.value) {
        if (uid == null) flowOf(emptyList<RideOffer>()) else routeFilter.observeIntercityOffers(uid) }
    val offers by offersFlow.collectAsState(initial = emptyList())
    // Only intercity offers from the chosen city to one of the chosen destinations, minus dismissed ones
    val visibleOffers = remember(offers, destinationCities.value, fromCity.value, dismissedRideIds.value) {
        // Nothing is shown until both a from city and at least one destination are set.
        if (destinationCities.value.isEmpty() || fromCity.value.isBlank()) emptyList()
        else offers.filter { offer ->
            if (!offer.isIntercity || dismissedRideIds.value.contains(offer.rideId)) false
            else { val from = offer.intercityFromCity ?: offer.pickupLocation.address
                val to = offer.intercityToCity ?: offer.dropLocation.address
                from.equals(fromCity.value, ignoreCase = true) && destinationCities.value.any { it.equals(to, ignoreCase = true) } } } }
    Scaffold(topBar = { IntercityTopBar(colors, haptic, onBack) },
        bottomBar = { IntercityBottomBar(primary, uid, s1, scope, cityLoader, driverState, context, haptic, onBack, isLoadingSettings, fromCity, statusMessage, destinationCities) },
        containerColor = Color.Transparent) { padding ->
        IntercityRidesContent(padding, backgroundBrush, colors, primary, list, haptic, context, visibleOffers, uid, scope, routeFilter,
            statusMessage, showCityPicker, fromCity, availableDestinations, destinationCities, pendingOfferId, dismissedRideIds) }
}

fun setVisibleState(state: MutableState<Boolean>, z: Boolean) { state.value = z }

/**
 * The name joins the trimmed, non-empty first, middle and last names with single spaces, so " A ",
 * blank and "B" become "A B". A null user gives an empty name, an empty phone and rating 0.0.
 * Every driver starts offline in the taxi world, with set becoming the destination list.
 */
fun buildDriver(s: String, user: User?, s1: String, set: Set<String>): Driver =
    Driver(s, user?.userNumericId,
        listOfNotNull(user?.firstName?.trim()?.takeIf { it.isNotEmpty() }, user?.middleName?.trim()?.takeIf { it.isNotEmpty() }, user?.lastName?.trim()?.takeIf { it.isNotEmpty() }).joinToString(" ").trim(),
        user?.phoneNumber ?: "", user?.rating ?: 0.0, 0, user?.profileImageURL,
        Vehicle(), null, null, DriverStatus.offline,
        DriverWorld.taxi, singletonListOf(DriverWorld.taxi), set.toList(), s1, user?.fcmToken)

/**
 * Destinations are stored as a JSON array string; a missing or blank value gives an empty set, and
 * duplicates collapse in the set. JSONArray throws JSONException for text that is not a JSON
 * array.
 */
fun loadDestinationCities(context: Context): Set<String> {
    val string = context.getSharedPreferences("driver_prefs", 0).getString("driver.intercity.destinationCities", "") ?: ""
    return if (string.isBlank()) emptySet()
    else { val array = JSONArray(string); buildSet { for (i1 in 0 until array.length()) { add(array.getString(i1)) } } } }

/**
 * Writes under the same file and key that loadDestinationCities reads; apply() saves
 * asynchronously, so the call returns before the write reaches disk.
 */
fun saveDestinationCities(context: Context, set: Set<String>) { val s = JSONArray(set.toList()).toString()
    context.getSharedPreferences("driver_prefs", 0).edit().putString("driver.intercity.destinationCities", s).apply() }

/**
 * The tag is "TRuntime." plus s, and the message is logged only when that tag is loggable at DEBUG
 * (3); s1 is formatted with o as its only argument.
 */
fun logDebug(o: Any?, s: String, s1: String) { val s2 = "TRuntime.".plus(s); if (Log.isLoggable(s2, 3)) Log.d(s2, String.format(s1, o)) }

/**
 * Pending means no passenger rating has been recorded and rating was not skipped.
 */
fun isRatingPending(ride: Ride): Boolean {
    return ride.passengerRating == null && !ride.passengerRatingSkipped }

/**
 * Like logDebug but at ERROR (6), passing the exception so its stack trace is logged.
 */
fun logError(e: Exception, s: String, s1: String) { val s2 = "TRuntime.".plus(s); if (Log.isLoggable(s2, 6)) Log.e(s2, s1, e) }
fun intsEqual(i1: Int, i2: Int): Boolean {
    return i1 == i2 }

/**
 * Returns Nothing, so callers such as checkTrue and checkNotNull may treat code after a failed
 * check as unreachable.
 */
fun failAssertion(s: String, vararg os: Any?): Nothing = throw AssertionError("INTERNAL ASSERTION FAILED: ".plus(String.format(s, *os)))
/**
 * AppCompatResources also inflates vector drawables on older platform versions; null comes back
 * when the resource cannot be loaded.
 */
fun getDrawableCompat(context: Context, i1: Int): Drawable? = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, i1)

/**
 * Built on first use and kept in powerIcon, so the bottom bar's recompositions reuse one
 * ImageVector.
 */
fun getPowerIcon(): ImageVector {
    if (powerIcon != null) return powerIcon!!
    val builder = ImageVector.Builder(name = "Rounded.PowerSettingsNew", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0F, viewportHeight = 24.0F, autoMirror = false)
    // The first subpath draws the vertical stroke with rounded ends; the second draws the open
    // ring around it.
    val path = PathBuilder().apply {
        moveTo(12.0F, 3.0F)
        curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F)
        verticalLineToRelative(8.0F)
        curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F)
        reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F)
        lineTo(13.0F, 4.0F)
        curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F)
        close()
        moveTo(17.14F, 5.86F)
        curveToRelative(-0.39F, 0.39F, -0.38F, 1.0F, -0.01F, 1.39F)
        curveToRelative(1.13F, 1.2F, 1.83F, 2.8F, 1.87F, 4.57F)
        curveToRelative(0.09F, 3.83F, -3.08F, 7.13F, -6.91F, 7.17F)
        curveTo(8.18F, 19.05F, 5.0F, 15.9F, 5.0F, 12.0F)
        curveToRelative(0.0F, -1.84F, 0.71F, -3.51F, 1.87F, -4.76F)
        curveToRelative(0.37F, -0.39F, 0.37F, -1.0F, -0.01F, -1.38F)
        curveToRelative(-0.4F, -0.4F, -1.05F, -0.39F, -1.43F, 0.02F)
        curveTo(3.98F, 7.42F, 3.07F, 9.47F, 3.0F, 11.74F)
        curveToRelative(-0.14F, 4.88F, 3.83F, 9.1F, 8.71F, 9.25F)
        curveToRelative(5.1F, 0.16F, 9.29F, -3.93F, 9.29F, -9.0F)
        curveToRelative(0.0F, -2.37F, -0.92F, -4.51F, -2.42F, -6.11F)
        curveToRelative(-0.38F, -0.41F, -1.04F, -0.42F, -1.44F, -0.02F)
        close()
    }
    builder.addPath(pathData = path.nodes, fill = SolidColor(Color.Black))
    return builder.build().also { powerIcon = it }
}
/**
 * Returns the text between selection start and end; a collapsed cursor gives an empty string.
 */
fun getSelectedText(w: TextFieldValue): AnnotatedString = w.annotatedString.subSequence(w.selection.min, w.selection.max)
