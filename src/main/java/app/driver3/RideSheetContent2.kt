/*
 * Composes either a rating sheet body or a ride list body from one object whose private
 * constructor stores both modes in shared slots. The two public constructors fix mode 1 (list) or
 * 0 (sheet) and fill each Any? slot with the type that invoke later casts it back to. In sheet
 * mode it shows a read-only reason picker, a comment field and a submit button, all bound to
 * MutableState holders supplied by the caller. In list mode it paints the background and hands the
 * same holders to a remembered RideListContent that fills a LazyColumn. Callers own these holders,
 * so state written here is seen by them.
 */
package app.driver3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.driver2.ComplaintRepository
import app.driver2.RideRepository
import app.driver3.RideActions
import app.theme.ThemeColors as AppPalette
import com.seltetix.core.models.Ride
import com.seltetix.driver.R

/**
 * Screen content in one of two modes: mode 0 is the body of the rating bottom sheet,
 * any other mode is the scaffold body holding a lazy list.
 * The slots named "...Or..." hold the first value in list mode and the second in sheet mode.
 */
class RideSheetContent2 private constructor(
    val mode: Int,
    val backgroundOrRideId: Any?,
    val palette: AppPalette,
    val accent: Color,
    val reasons: List<String>,
    val platformOrRideCode: Any?,
    val contextOrLabel: Any?,
    val ridesOrBusyLabel: Any?,
    val userId: String,
    val actions: RideActions,
    val repositoryOrRide: Any?,
    val reason: MutableState<String>,
    val menuExpanded: MutableState<Boolean>,
    val comment: MutableState<String>,
    val busy: MutableState<Boolean>,
    val sheetVisible: MutableState<Boolean>,
    val ratingSent: MutableState<Boolean>,
    val stateOrRepository: Any?,
) {
    /**
     * Sets mode 1 and fills the first value of each Or slot (background, platform, context, rides,
     * repository, pendingState); invoke then needs PaddingValues as its scope.
     */
    constructor(
        background: Brush,
        palette: AppPalette,
        accent: Color,
        reasons: List<String>,
        platform: O0.a_2,
        context: Context,
        rides: List<Ride>,
        userId: String,
        actions: RideActions,
        repository: RideRepository,
        reason: MutableState<String>,
        menuExpanded: MutableState<Boolean>,
        comment: MutableState<String>,
        busy: MutableState<Boolean>,
        sheetVisible: MutableState<Boolean>,
        ratingSent: MutableState<Boolean>,
        pendingState: MutableState<*>,
    ) : this(
        1, background, palette, accent, reasons, platform, context, rides, userId, actions, repository,
        reason, menuExpanded, comment, busy, sheetVisible, ratingSent, pendingState,
    )

    /**
     * Sets mode 0 and fills the second value of each Or slot with rideId, rideCode, submitLabel,
     * busyLabel, ride and complaints. The argument order differs from the primary constructor, so
     * the mapping follows position in the this(...) call; for example, submitLabel lands in
     * contextOrLabel.
     */
    constructor(
        palette: AppPalette,
        accent: Color,
        userId: String,
        rideId: String,
        ride: Ride,
        rideCode: String,
        actions: RideActions,
        complaints: ComplaintRepository,
        reason: MutableState<String>,
        menuExpanded: MutableState<Boolean>,
        reasons: List<String>,
        comment: MutableState<String>,
        busy: MutableState<Boolean>,
        sheetVisible: MutableState<Boolean>,
        ratingSent: MutableState<Boolean>,
        submitLabel: String,
        busyLabel: String,
    ) : this(
        0, rideId, palette, accent, reasons, rideCode, submitLabel, busyLabel, userId, actions, ride,
        reason, menuExpanded, comment, busy, sheetVisible, ratingSent, complaints,
    )

    /**
     * Dispatches on mode; in sheet mode scope is ignored, otherwise it must be PaddingValues. The
     * casts in each branch hold only when the instance came from the matching constructor, and a
     * mismatched value throws ClassCastException during composition.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 12.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    // The overlay is declared after the text field so it is drawn above it and
                    // takes taps first; matchParentSize sizes it to the field without changing the
                    // Box's own size.
                    Box {
                        // A blank reason shows the placeholder as the field's value rather than in
                        // a placeholder slot, so it is drawn in the text colour (60% alpha when
                        // unfocused).
                        val reasonText = if (reason.value.isBlank()) stringResource(R.string.cancel_reason_placeholder) else reason.value
                        // readOnly with a no-op onValueChange, so the only way to change reason is
                        // by picking a menu item.
                        OutlinedTextField(
                            value = reasonText,
                            onValueChange = {},
                            modifier = Modifier.fillMaxWidth(),
                            readOnly = true,
                            trailingIcon = {
                                Icon(
                                    if (menuExpanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                    contentDescription = null,
                                    tint = accent,
                                )
                            },
                            shape = RoundedCornerShape(12.dp),
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = accent,
                                unfocusedTextColor = accent.copy(alpha = 0.6f),
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                                focusedBorderColor = MaterialTheme.colorScheme.primary,
                                unfocusedBorderColor = palette.outline,
                                focusedLabelColor = accent,
                                unfocusedLabelColor = accent.copy(alpha = 0.6f),
                            ),
                        )
                        // Overlay so a tap anywhere on the read-only field opens the menu
                        Box(Modifier.matchParentSize().clickable { menuExpanded.value = true })
                        // Declared in the same Box so it anchors to the field; dismissing it
                        // closes the menu and leaves reason unchanged.
                        DropdownMenu(
                            expanded = menuExpanded.value,
                            onDismissRequest = { menuExpanded.value = false },
                            modifier = Modifier.background(palette.surface, RectangleShape),
                        ) {
                            // Picking an option stores it and closes the menu in one click; an
                            // empty reasons list opens an empty menu, and duplicate strings show
                            // as separate identical items.
                            reasons.forEach { option ->
                                DropdownMenuItem(
                                    text = { Text(option, color = accent) },
                                    onClick = {
                                        reason.value = option
                                        menuExpanded.value = false
                                    },
                                )
                            }
                        }
                    }
                    // Writes every keystroke straight to comment, which is also handed to the
                    // submit handler; minLines 4 keeps the field at least four lines tall even
                    // when empty.
                    OutlinedTextField(
                        value = comment.value,
                        onValueChange = { comment.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = RideSheetLambdas.commentLabel,
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = accent,
                            unfocusedTextColor = accent,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            cursorColor = MaterialTheme.colorScheme.primary,
                            focusedBorderColor = MaterialTheme.colorScheme.primary,
                            unfocusedBorderColor = palette.outline,
                            focusedLabelColor = accent,
                            unfocusedLabelColor = accent.copy(alpha = 0.6f),
                        ),
                        minLines = 4,
                    )
                    // Sheet-mode slot values: rideId came in as backgroundOrRideId, ride as
                    // repositoryOrRide, rideCode as platformOrRideCode and complaints as
                    // stateOrRepository.
                    val rideId = backgroundOrRideId as String
                    val ride = repositoryOrRide as Ride
                    val rideCode = platformOrRideCode as String
                    val complaints = stateOrRepository as ComplaintRepository
                    // The handler is rebuilt only when one of these six keys changes; the
                    // MutableState holders are passed in but are not keys, so swapping a holder
                    // alone keeps the old handler bound to the old holder.
                    val onSubmit = remember(userId, rideId, ride, rideCode, actions, complaints) {
                        SubmitRideRating(
                            userId, rideId, ride, rideCode, actions, reason, sheetVisible, comment, busy,
                            complaints, ratingSent,
                        )
                    }
                    val submitLabel = contextOrLabel as String
                    val busyLabel = ridesOrBusyLabel as String
                    // enabled follows busy, so while busy is true the button ignores clicks and
                    // its colours drop to 50% alpha; RoundedCornerShape(50) means 50 percent,
                    // which gives pill-shaped ends.
                    Button(
                        onClick = onSubmit,
                        modifier = Modifier.fillMaxWidth().height(56.dp),
                        enabled = !busy.value,
                        shape = RoundedCornerShape(50),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            contentColor = MaterialTheme.colorScheme.onPrimary,
                            disabledContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                            disabledContentColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f),
                        ),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 8.dp),
                    ) {
                        // The label switches to busyLabel whenever busy is true.
                        Text(if (busy.value) busyLabel else submitLabel)
                    }
                    // With spacedBy(20.dp) this leaves 20 + 32 = 52 dp below the button, plus 12
                    // dp of vertical padding, so 64 dp separate the button from the Column's
                    // bottom edge.
                    Spacer(Modifier.height(32.dp))
                }
            }
            else -> {
                // The content padding arrives as scope and is applied to the LazyColumn, not to
                // the background Box, so the background fills the whole area.
                val padding = scope as PaddingValues
                Box(Modifier.fillMaxSize().background(backgroundOrRideId as Brush)) {
                    // List-mode slot values are cast back from what the first constructor stored;
                    // rides is an unchecked generic cast, so its element types are not verified
                    // here.
                    val platform = platformOrRideCode as O0.a_2
                    val context = contextOrLabel as Context
                    val rides = ridesOrBusyLabel as List<Ride>
                    val repository = repositoryOrRide as RideRepository
                    // Rebuilt only when a key changes; because rides is a key, a new list instance
                    // yields new content. The holders, including the pending state, are shared
                    // with RideListContent, which the LazyColumn receives as its content.
                    val listContent = remember(palette, accent, reasons, platform, context, rides, userId, actions, repository) {
                        RideListContent(
                            rides, reason, menuExpanded, palette, accent, comment, reasons, platform, context, busy,
                            sheetVisible, userId, actions, repository, ratingSent, stateOrRepository as MutableState<*>,
                        )
                    }
                    // Paddings add up: scaffold padding, then 16 dp on each side, then 100 dp of
                    // content padding at the bottom. With zero scaffold padding, items start
                    // 16 dp from each side edge and flush with the top.
                    LazyColumn(
                        Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
                        contentPadding = PaddingValues(bottom = 100.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        content = listContent,
                    )
                }
            }
        }
    }
}
