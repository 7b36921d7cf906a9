/*
 * Builds the screen where a driver rates a passenger after a ride. RatingScreen owns all of the
 * screen's state: the chosen rating, the tapped categories, the comment and an editable fare text,
 * all keyed to the ride id. From that state it draws a passenger header, a summary card
 * (showRideSummary with showTitleWithSubtitle), the fare field (showRatingNote), a row of faces
 * drawn by showRatingFace and a set of category chips. On submit it passes the rating and one
 * joined text to onSubmit. packTwoFloats turns percentage positions into canvas offsets for the
 * faces.
 */
@file:JvmName("RideRatingScreen")

package rating

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seltetix.core.models.Ride
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import app.theme.LocalAppColors
import app.driver3.RatingLevel
import com.seltetix.driver.R

/**
 * These are the faces shown in the rating row, from left to right. RatingScreen compares each
 * entry's value with its rating state to decide which face is selected.
 */
val ratingOptions = listOf(RatingLevel.Terrible, RatingLevel.SoSo, RatingLevel.Awesome)

/**
 * Stateless single-line field in a card, which RatingScreen uses for the fare text. The caller
 * owns value and must store each edit it gets through onValueChange, or the field will not change.
 * The Number keyboard is only an input hint, so pasted text can still hold other characters;
 * RatingScreen filters those out itself.
 */
@Composable
fun showRatingNote(value: String, isError: Boolean, onValueChange: (String) -> Unit) {
    val colors = LocalAppColors.current
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = colors.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            isError = isError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = colors.accent)
        )
    }
}

/**
 * Kotlin callers use RatingScreen, while the JVM sees the method as ratingCard. modifier is
 * accepted but never applied; the root Box builds its own Modifier. Submission is enabled only
 * while the fare text parses, but the parsed fare is not passed to onSubmit.
 */
@Composable
@JvmName("ratingCard")
fun RatingScreen(
    ride: Ride,
    onSubmit: (Int, String) -> Unit,
    onSkip: () -> Unit,
    modifier: Modifier
) {
    val colors = LocalAppColors.current
    val cs = MaterialTheme.colorScheme
    // Every remember here is keyed on ride.id, so showing a different ride resets rating, comment,
    // categories and fare text, while recompositions of the same ride keep them.
    var rating by remember(ride.id) { mutableStateOf(5) }
    var comment by remember(ride.id) { mutableStateOf("") }
    var categories by remember(ride.id) { mutableStateOf(setOf<String>()) }
    // The field starts from the final fare, or from the estimate when there is no final fare,
    // rounded to a whole number. For example, 12.6 becomes "13".
    var fareStr by remember(ride.id) {
        val rawFare = ride.finalFare ?: ride.estimatedFare
        mutableStateOf(rawFare.roundToInt().toString())
    }

    // Arabic-Indic digits are mapped to ASCII digits, everything else but ASCII digits is dropped
    val digits = buildString {
        for (ch in fareStr) {
            // The position of ch in this ten-character string is its digit value, so adding that
            // index to '0' gives the ASCII digit. For example, the input "١٢a3" yields "123".
            val arabicIndex = "\u0660\u0661\u0662\u0663\u0664\u0665\u0666\u0667\u0668\u0669".indexOf(ch)
            if (arabicIndex >= 0) {
                append('0' + arabicIndex)
            } else if (ch in '0'..'9') {
                append(ch)
            }
        }
    }
    // A null fare marks the field as an error and disables Submit. This happens when no digits are
    // left, for example for "" or "abc", or when the digit string cannot be parsed as a Double.
    val fare = digits.takeIf { it.isNotEmpty() }?.toDoubleOrNull()?.takeIf { it >= 0.0 }

    // Category chips
    val topCats = listOf(
        stringResource(R.string.rating_top_polite),
        stringResource(R.string.rating_top_friendly),
        stringResource(R.string.rating_top_clean),
        stringResource(R.string.rating_top_punctual),
        stringResource(R.string.rating_top_good_talk),
    )
    val lowCats = listOf(
        stringResource(R.string.rating_low_no_show),
        stringResource(R.string.rating_low_late),
        stringResource(R.string.rating_low_rude),
        stringResource(R.string.rating_low_messy),
        stringResource(R.string.rating_low_wrong_address),
    )
    // Ratings of 4 and above show the positive chips, and lower ratings show the negative ones.
    // Because tapping a face clears the chosen categories, a chip from one list is never carried
    // over into the other.
    val categoryList = if (rating >= 4) topCats else lowCats

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(colors.gradientTop, colors.gradientMiddle, colors.gradientBottom)))
    ) {
        // This is a decorative, faint circle behind the header. It is drawn before the Column, so
        // it sits underneath the content.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 76.dp)
                .size(220.dp)
                .clip(CircleShape)
                .background(cs.primary.copy(alpha = 0.1f))
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 18.dp, vertical = 18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                Text(
                    text = stringResource(R.string.rating_skip),
                    modifier = Modifier.clickable(onClick = onSkip),
                    color = cs.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Spacer(Modifier.height(4.dp))
            // weight(1f) lets this scrolling block take the height that is left over, which keeps
            // the Submit button fixed at the bottom instead of scrolling with the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape)
                        .background(cs.primary.copy(alpha = 0.08f)),
                    contentAlignment = Alignment.Center
                ) {
                    // Takes the first letter of each name part that is present and upper-cases it;
                    // a missing part is simply skipped. If both are missing, the text falls back
                    // to "P".
                    val initials = listOfNotNull(
                        ride.passenger?.firstName?.firstOrNull()?.uppercaseChar(),
                        ride.passenger?.lastName?.firstOrNull()?.uppercaseChar()
                    ).joinToString("")
                    Text(
                        text = if (initials.isBlank()) "P" else initials,
                        color = cs.primary,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.height(10.dp))
                // Blank name parts are dropped before joining, so a first name alone gives no
                // trailing space. If nothing is left, the name falls back to the string resource.
                val passengerName = listOfNotNull(
                    ride.passenger?.firstName?.takeIf { !it.isBlank() },
                    ride.passenger?.lastName?.takeIf { !it.isBlank() }
                ).joinToString(" ")
                Text(
                    text = if (passengerName.isBlank()) stringResource(R.string.rating_passenger_fallback) else passengerName,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.rating_subtitle),
                    color = cs.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(Modifier.height(14.dp))
                showRideSummary(ride)
                Spacer(Modifier.height(12.dp))
                // Fare
                showRatingNote(value = fareStr, isError = fare == null, onValueChange = { fareStr = it })
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.rating_fare_heading),
                    color = cs.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Each face is a weighted column, so the three options share the row width
                    // equally. The whole column, face and label together, is the tap target.
                    for (item in ratingOptions) {
                        val selected = rating == item.value
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .clickable {
                                    // Picking a face always clears the chosen categories, even
                                    // when the same face is tapped again.
                                    rating = item.value
                                    categories = setOf()
                                },
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box(
                                modifier = Modifier.height(92.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                showRatingFace(item, selected)
                            }
                            Text(
                                text = stringResource(item.labelRes),
                                color = if (selected) cs.onSurface else cs.onSurfaceVariant,
                                fontSize = 13.sp,
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                                maxLines = 1
                            )
                        }
                    }
                }
                Spacer(Modifier.height(8.dp))
                // The else branch covers 5 and any value outside 1 to 4. The colour below follows
                // the same bands: 1 and 2 use the error colour, 3 the neutral colour, and
                // everything else the positive colour.
                val message = when (rating) {
                    1 -> stringResource(R.string.rating_message_very_poor)
                    2 -> stringResource(R.string.rating_message_poor)
                    3 -> stringResource(R.string.rating_message_okay)
                    4 -> stringResource(R.string.rating_message_good)
                    else -> stringResource(R.string.rating_message_excellent)
                }
                Text(
                    text = message,
                    color = when (rating) {
                        1, 2 -> cs.error
                        3 -> colors.neutral
                        else -> colors.positive
                    },
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(Modifier.height(14.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.rating_categories_title),
                        color = cs.onSurfaceVariant,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // A chip is selected when its exact label text is in categories, so the
                        // set holds the localized strings themselves, not keys.
                        for (cat in categoryList) {
                            val selected = categories.contains(cat)
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(100.dp))
                                    .background(if (selected) cs.primary else colors.chipBackground)
                                    .border(
                                        1.dp,
                                        if (selected) Color.Transparent else colors.outline,
                                        RoundedCornerShape(100.dp)
                                    )
                                    .clickable {
                                        // Tapping a chip toggles it. Kotlin's set plus and minus
                                        // return new insertion-ordered sets, so chips keep the
                                        // order in which they were tapped, and assigning a new set
                                        // triggers recomposition.
                                        categories = if (selected) categories - cat else categories + cat
                                    }
                                    .padding(horizontal = 12.dp, vertical = 8.dp)
                            ) {
                                Text(
                                    text = cat,
                                    color = if (selected) cs.onPrimary else cs.onSurface,
                                    style = MaterialTheme.typography.labelLarge
                                )
                            }
                        }
                    }
                }
                Spacer(Modifier.height(14.dp))
                // Comment
                OutlinedTextField(
                    value = comment,
                    onValueChange = { comment = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(112.dp),
                    placeholder = { Text("Add a comment") },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    shape = RoundedCornerShape(16.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = colors.accent,
                        cursorColor = colors.accent,
                        unfocusedBorderColor = colors.outline,
                        disabledBorderColor = colors.outline
                    )
                )
                Spacer(Modifier.height(12.dp))
            }
            Spacer(Modifier.height(8.dp))
            // The submitted text is the chosen categories followed by the trimmed comment, with
            // blank entries dropped and the rest joined by ", ". For example, {"Polite", "Clean"}
            // with " ok " gives "Polite, Clean, ok", and with an empty comment it gives "Polite,
            // Clean".
            Button(
                onClick = {
                    onSubmit(
                        rating,
                        (categories.toList() + comment.trim()).filter { it.isNotBlank() }.joinToString(", ")
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 58.dp),
                enabled = fare != null,
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = cs.primary,
                    contentColor = cs.onPrimary,
                    disabledContainerColor = cs.primary.copy(alpha = 0.5f),
                    disabledContentColor = cs.onPrimary
                ),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 14.dp)
            ) {
                Text("Submit")
            }
        }
    }
}

@Composable
fun showRatingFace(rating: RatingLevel, isSelected: Boolean) {
    // The face size animates between 88 dp and 60 dp when selection changes. The Canvas is square,
    // so w and h are always equal.
    val size by animateDpAsState(if (isSelected) 88.dp else 60.dp, label = "ratingFaceSize")
    val grey = Color(0xFF9E9E9E)
    // Unselected faces have their colours moved 75% of the way towards grey, and the alpha of 0.55
    // below fades them further.
    val fill = if (isSelected) Color(rating.fill.toULong()) else lerp(Color(rating.fill.toULong()), grey, 0.75f)
    val stroke = if (isSelected) Color(rating.strokeColor.toULong()) else lerp(Color(rating.strokeColor.toULong()), grey, 0.75f)
    Canvas(
        modifier = Modifier
            .size(size)
            .alpha(if (isSelected) 1f else 0.55f)
    ) {
        val w = this.size.width
        val h = this.size.height
        // The face circle fills the canvas. The eyes sit at 35% and 65% across and 40% down, each
        // with a radius of 6% of the width.
        drawCircle(color = fill)
        drawCircle(color = stroke, radius = w * 0.06f, center = packTwoFloats(w, h, 35f, 40f))
        drawCircle(color = stroke, radius = w * 0.06f, center = packTwoFloats(w, h, 65f, 40f))
        val mouthStart = packTwoFloats(w, h, 30f, 66f)
        val mouthEnd = packTwoFloats(w, h, 70f, 66f)
        // The mouth runs from (30%, 66%) to (70%, 66%). A control point at the same 66% height
        // gives a straight line, 82% bends the line down into a smile, and 52% bends it up into a
        // frown.
        val mouthControl = packTwoFloats(
            w,
            h,
            50f,
            when (rating) {
                RatingLevel.Terrible -> 52f
                RatingLevel.Awesome -> 82f
                else -> 66f
            }
        )
        val mouth = Path().apply {
            moveTo(mouthStart.x, mouthStart.y)
            quadraticBezierTo(mouthControl.x, mouthControl.y, mouthEnd.x, mouthEnd.y)
        }
        drawPath(mouth, color = stroke, style = Stroke(width = w * 0.06f, cap = StrokeCap.Round))
    }
}

/**
 * Stacks a medium-weight title over a smaller, muted subtitle, both centred. The summary card uses
 * it for each of its three figures.
 */
@Composable
fun showTitleWithSubtitle(
    title: String,
    subtitle: String,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = title,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(
            modifier = Modifier.height(2.dp)
        )
        Text(
            text = subtitle,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Shows the fare, distance and duration in one card. A missing distance or duration shows as zero,
 * and the fare uses the same final-or-estimated choice as RatingScreen's fare field.
 */
@Composable
fun showRideSummary(ride: Ride) {
    val colors = LocalAppColors.current
    val fare = ride.finalFare ?: ride.estimatedFare

    // The formatter is created once per composition. The en-US locale fixes comma grouping, so a
    // fare of 1234.6 is rounded to 1235 and shown as "1,235".
    val formatter = remember {
        NumberFormat.getNumberInstance(Locale("en", "US"))
    }

    val fareStr = formatter.format(
        fare.roundToInt()
    )

    // The duration is in seconds and is rounded to whole minutes, for example 150 seconds gives
    // 2.5, which rounds to 3. coerceAtLeast(0) stops a negative duration from showing negative
    // minutes.
    val km = ride.distance ?: 0.0
    val secs = ride.duration ?: 0.0               // seconds
    val mins = (secs / 60.0).roundToInt().coerceAtLeast(0)

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = colors.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            showTitleWithSubtitle(fareStr, "Fare")
            // Locale.US keeps a dot as the decimal separator, so 12.345 shows as "12.3 km".
            showTitleWithSubtitle(String.format(Locale.US, "%.1f km", km), "Distance")
            showTitleWithSubtitle("$mins min", "Duration")
        }
    }
}

// Point lying at the given percentages of a width and a height
fun packTwoFloats(width: Float, height: Float, xPercent: Float, yPercent: Float): Offset {
    // Percentages are fractions of 100, so on a 100 by 80 canvas the inputs 35 and 40 give
    // Offset(35, 32).
    val first = xPercent / 100.0f * width
    val second = yPercent / 100.0f * height

    return Offset(first, second)
}
