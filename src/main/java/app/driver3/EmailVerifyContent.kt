/*
 * Renders the email verification screen: six code boxes fed by a hidden numeric text field, an
 * error line, an optional paste link for a detected code, a submit button, a resend link, and a
 * progress overlay while submitting. The caller supplies all screen state as MutableState objects,
 * so this composable only reads and writes them and recomposes when they change. Typed input
 * passes through the hidden field's filter into code. That value drives the boxes, the submit
 * button's enabled state and the bring-into-view effect. Submitting and resending each launch a
 * coroutine on the given scope, call the view model with the current session, and write the
 * outcome back into isSubmitting, isVerified, error or isResending.
 */
package app.driver3

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import com.seltetix.driver.R
import app.theme.ThemeColors

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EmailVerifyContent(
    colors: ThemeColors,
    email: String,
    keyboardController: SoftwareKeyboardController?,
    bringIntoViewRequester: BringIntoViewRequester,
    session: MutableState<SessionState>,
    context: Context,
    scope: CoroutineScope,
    viewModel: ChatViewModel,
    onVerified: () -> Unit,
    onBack: () -> Unit,
    focusRequester: FocusRequester,
    haptic: HapticFeedback,
    code: MutableState<String>,
    error: MutableState<String?>,
    shakeOffset: Animatable<Float, AnimationVector1D>,
    cursorAlpha: State<Float>,
    isVerified: MutableState<Boolean>,
    detectedCode: MutableState<String>,
    isSubmitting: MutableState<Boolean>,
    resendCooldown: MutableState<Int>,
    activity: Activity,
    origin: String,
    isResending: MutableState<Boolean>,
    infoMessage: MutableState<String?>
) {
    // The outer Box stacks the scrollable content and, while submitting, the overlay declared
    // after it, which is therefore drawn on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(colors.gradientTop, colors.gradientBottom)))
    ) {
        // Insets come before scrolling so the content stays clear of the system bars and, through
        // imePadding, of the on-screen keyboard; the padding comes last so it scrolls with the
        // content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars)
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // A 21.dp corner radius on a 42.dp square makes the back button a circle.
                Surface(
                    onClick = onBack,
                    modifier = Modifier.size(42.dp),
                    shape = RoundedCornerShape(21.dp),
                    color = colors.surfaceCard,
                    border = BorderStroke(1.dp, colors.cardBorder)
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = colors.text)
                    }
                }
            }
            Spacer(Modifier.height(28.dp))
            Text(
                stringResource(R.string.verify_email),
                color = colors.text,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(14.dp))
            // The description string is formatted with the email address so the user sees where
            // the code was sent.
            Text(
                stringResource(R.string.verify_email_desc, email),
                color = colors.secondary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
            Spacer(Modifier.height(28.dp))

            // The interaction source is remembered across recompositions and used with indication
            // = null, so tapping the code area shows no ripple. The hidden field keeps only
            // digits, at most six, so pasting "12-34 567" yields "123456". It gives haptic
            // feedback only when that filtered result differs from the current code, and any
            // change clears the error.
            val interactionSource = remember { MutableInteractionSource() }
            // Tapping the code area focuses the hidden input and opens the keyboard
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = interactionSource, indication = null) {
                        // Focus goes to the hidden field first, then the keyboard is asked to
                        // open; if keyboardController is null only focus is requested.
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    },
                contentAlignment = Alignment.Center
            ) {
                // Hidden field that receives the typed digits; they are drawn by the boxes below
                BasicTextField(
                    value = code.value,
                    onValueChange = { value ->
                        val digits = value.filter { it.isDigit() }.take(6)
                        if (digits != code.value) haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        code.value = digits
                        error.value = null
                    },
                    modifier = Modifier.size(1.dp).focusRequester(focusRequester),
                    textStyle = TextStyle.Default,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true
                )
                // Left-to-right is forced so the first digit is always in the leftmost box, even
                // under a right-to-left locale.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // The whole row is shifted sideways by shakeOffset rounded to whole pixels, so
                    // whatever animates that value shakes the boxes horizontally.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset { IntOffset(shakeOffset.value.roundToInt(), 0) },
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally)
                    ) {
                        // The code is read once so every box in this pass sees the same value.
                        val safeCode = code.value
                        // A blank error string counts as no error, matching the check that shows
                        // the error text below.
                        val hasError = !error.value.isNullOrBlank()
                        // Exactly six boxes are always drawn; indexes past the end of the code
                        // show an empty string.
                        repeat(6) { i ->
                            val char = safeCode.getOrNull(i)?.toString() ?: ""
                            // Border precedence is error, then verified, then the cursor slot,
                            // then the plain border. The cursor slot is the box at index
                            // code.length: with "123" the fourth box (i = 3) blinks with
                            // cursorAlpha. With six digits no index equals 6, so no cursor is
                            // shown.
                            val borderColor = when {
                                hasError -> MaterialTheme.colorScheme.error
                                isVerified.value -> MaterialTheme.colorScheme.primary
                                i == safeCode.length -> colors.text.copy(alpha = cursorAlpha.value)
                                else -> colors.cardBorder
                            }
                            // weight(1f) shares the row width equally among the six boxes after
                            // the 12.dp gaps, and heightIn keeps each at least 40.dp tall.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .heightIn(min = 40.dp)
                                    .clip(RoundedCornerShape(3.125.dp))
                                    .background(colors.surfaceCard)
                                    .border(1.dp, borderColor, RoundedCornerShape(3.125.dp)),
                                contentAlignment = Alignment.Center
                            ) {
                                // Digits switch to the primary colour once verified, matching the
                                // borders.
                                Text(
                                    char,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = if (isVerified.value) MaterialTheme.colorScheme.primary else colors.text
                                )
                            }
                        }
                    }
                }
            }

            // Only a non-null, non-blank error adds the spacer and the message.
            val errorText = error.value
            if (errorText != null && !errorText.isBlank()) {
                Spacer(Modifier.height(12.dp))
                val currentError = error.value
                // Any error containing "disabled", in any letter case, is replaced by the
                // localized verify_email_disabled text; every other error is shown as received.
                val message = if (currentError != null && currentError.contains("disabled", ignoreCase = true)) {
                    stringResource(R.string.verify_email_disabled)
                } else {
                    error.value ?: ""
                }
                Text(message, color = MaterialTheme.colorScheme.error, fontSize = 13.sp, textAlign = TextAlign.Center)
            }
            Spacer(Modifier.height(20.dp))

            // Offers to fill in the detected code when it differs from the typed one
            if (detectedCode.value.length == 6 && code.value != detectedCode.value) {
                Text(
                    stringResource(R.string.paste_code),
                    modifier = Modifier.clickable {
                        // The detected code is copied as is and the error cleared; unlike typing,
                        // this path gives no haptic feedback.
                        code.value = detectedCode.value
                        error.value = null
                    },
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(Modifier.height(28.dp))

            // Submitting is allowed only with exactly six digits and no request already in flight.
            val canSubmit = !isSubmitting.value && code.value.length == 6
            // Keyed on canSubmit, the effect reruns each time it flips, but only the flip to true
            // scrolls the button into view, for example once the sixth digit is typed.
            LaunchedEffect(canSubmit) {
                if (canSubmit) bringIntoViewRequester.bringIntoView()
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .clip(RoundedCornerShape(18.dp))
                    .background(
                        if (canSubmit) {
                            Brush.horizontalGradient(listOf(MaterialTheme.colorScheme.primary, colors.buttonGradientEnd))
                        } else {
                            Brush.horizontalGradient(listOf(colors.buttonDisabled, colors.buttonDisabled))
                        }
                    )
                    .clickable(enabled = canSubmit) {
                        // isSubmitting is set before launching, so canSubmit turns false at once.
                        // That disables this clickable and shows the overlay, which keeps a second
                        // tap from sending a duplicate request.
                        isSubmitting.value = true
                        error.value = null
                        scope.launch {
                            val result = viewModel.verifyEmailCode(session.value, code.value)
                            // isSubmitting is cleared before the branch, so the button becomes
                            // usable again after both success and failure.
                            isSubmitting.value = false
                            // On success isVerified is set before onVerified runs, so the boxes
                            // turn primary. On failure the returned message becomes the error,
                            // which also turns every border to the error colour.
                            if (result.ok) {
                                isVerified.value = true
                                onVerified()
                            } else {
                                error.value = result.message
                            }
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(R.string.verify_code),
                    color = if (canSubmit) MaterialTheme.colorScheme.onPrimary else colors.secondary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.height(24.dp))

            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // Resend is allowed only when no resend is running and resendCooldown is zero
                    // or below; this code reads the cooldown but never changes it.
                    val canResend = !isResending.value && resendCooldown.value <= 0
                    Text(
                        stringResource(R.string.resend_code),
                        color = if (canResend) colors.text else colors.secondary,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier.clickable(enabled = canResend) {
                            // Starting a resend clears the error and the verified flag, so the
                            // boxes fall back to their plain and cursor borders.
                            error.value = null
                            isVerified.value = false
                            isResending.value = true
                            scope.launch {
                                val result = viewModel.resendVerificationEmail(session.value)
                                // isResending is reset before the toast in both outcomes, so the
                                // link can be tapped again once the cooldown allows.
                                isResending.value = false
                                if (result.ok) Toast.makeText(context, R.string.code_sent, Toast.LENGTH_SHORT).show()
                                else Toast.makeText(context, R.string.send_failed, Toast.LENGTH_SHORT).show()
                            }
                        }
                    )
                }
            }
        }

        // Dimmed overlay with a spinner while the code is being checked
        if (isSubmitting.value) {
            // The overlay covers the whole outer Box with a faint scrim at alpha 0.18 and a
            // centred spinner.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.18f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary, strokeWidth = 2.5.dp)
            }
        }
    }
}
