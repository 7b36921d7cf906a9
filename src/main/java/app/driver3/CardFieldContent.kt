/*
 * Draws one of three card-screen pieces from a single class: a row of four digit boxes, a labelled
 * numeric text field, or a Material theme wrapped around other content. Each public constructor
 * fixes kind and packs its arguments into first, flag and second, and invoke() reads them back
 * with casts matching that constructor. Because the primary constructor is private, those casts
 * only ever meet the types their constructor stored. Kind 1 styles its field from
 * MaterialTheme.typography, so when it is drawn inside a kind 2 wrapper, that wrapper's font
 * family reaches the field text.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontFamily.Companion.Default as AlternateFontFamily
import androidx.compose.ui.text.font.FontFamily.Companion.Default as DefaultFontFamily
import com.seltetix.driver.R

/**
 * Card screen content; [kind] selects what is drawn:
 * 0 - the digit boxes row, 1 - the numeric input row, 2 - the themed wrapper.
 */
class CardFieldContent private constructor(
    val kind: Int,
    val first: Any?,
    val flag: Boolean,
    val second: Any?,
) {
    /**
     * label goes to first and is reduced to its digits for the two leading boxes, expiryDisplay
     * goes to second and fills the two trailing boxes, and isEnabled becomes flag.
     */
    constructor(label: String, expiryDisplay: String, isEnabled: Boolean) : this(0, label, isEnabled, expiryDisplay)

    /**
     * isLocked becomes flag and is inverted into the field's enabled argument, so true makes the
     * field uneditable.
     */
    constructor(isLocked: Boolean, value: String, onValueChange: (String) -> Unit) : this(1, value, isLocked, onValueChange)

    /**
     * useAlternateFont becomes flag and chooses between the two imported font-family aliases for
     * every typography style.
     */
    constructor(colorScheme: ColorScheme, useAlternateFont: Boolean, content: @Composable () -> Unit) :
        this(2, colorScheme, useAlternateFont, content)

    /**
     * Being an operator, an instance is drawn by calling it like a composable function.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    val label = first as String
                    // Non-digit characters are dropped first, so a label such as "A-12" reaches
                    // the next call as "12".
                    val digits = label.filter { it.isDigit() }
                    val leading = M7.l_2.o0(2, M7.k.Z(digits, 2, 'X'))
                    // Reading indices 0 and 1 requires leading to hold at least two characters.
                    // These boxes always get the fixed arguments true and false, while the
                    // trailing boxes take theirs from the expiry text and flag.
                    for (i in 0 until 2) {
                        CardDigitBox(leading[i].toString(), true, false)
                    }
                    for (i in 0 until 2) {
                        val expiryDisplay = second as String
                        // A box is filled only while its index is inside the text. With
                        // expiryDisplay "7", box 0 shows "7" and box 1 shows an unfilled "X". An
                        // empty string gives two unfilled "X" boxes.
                        val filled = i < expiryDisplay.length
                        CardDigitBox(if (filled) expiryDisplay[i].toString() else "X", filled, flag)
                    }
                }
            }
            1 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.card_expiry_label),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = CardLabelFontSize,
                        fontWeight = n1.z_2.f
                    )
                    val value = first as String
                    @Suppress("UNCHECKED_CAST")
                    val onValueChange = second as (String) -> Unit
                    // The field always shows value, so typed text only appears once the caller
                    // feeds the new string back through a new instance. KeyboardType.Number only
                    // requests a numeric keyboard, so any filtering is left to onValueChange.
                    BasicTextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = Modifier.weight(1f),
                        enabled = !flag,
                        readOnly = false,
                        textStyle = MaterialTheme.typography.displaySmall.copy(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = CardInputFontSize,
                            fontWeight = n1.z_2.w
                        ),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        decorationBox = { innerTextField ->
                            CardFieldDecoration(value, 1).invoke(innerTextField, currentComposer, 0)
                        }
                    )
                }
            }
            else -> {
                // The font family is chosen once here and applied to all fifteen styles below.
                val fontFamily = if (flag) AlternateFontFamily else DefaultFontFamily
                // Sizes run from 28.sp for displayLarge down to 12.sp for labelSmall. The
                // Typography is rebuilt on each recomposition of this branch.
                val typography = Typography(
                    displayLarge = TextStyle(fontSize = 28.sp, fontWeight = n1.z_2.v, fontFamily = fontFamily),
                    displayMedium = TextStyle(fontSize = 24.sp, fontWeight = n1.z_2.v, fontFamily = fontFamily),
                    displaySmall = TextStyle(fontSize = 20.sp, fontWeight = n1.z_2.v, fontFamily = fontFamily),
                    headlineLarge = TextStyle(fontSize = 20.sp, fontWeight = n1.z_2.v, fontFamily = fontFamily),
                    headlineMedium = TextStyle(fontSize = 17.sp, fontWeight = n1.z_2.v, fontFamily = fontFamily),
                    headlineSmall = TextStyle(fontSize = 17.sp, fontWeight = n1.z_2.f, fontFamily = fontFamily),
                    titleLarge = TextStyle(fontSize = 17.sp, fontWeight = n1.z_2.v, fontFamily = fontFamily),
                    titleMedium = TextStyle(fontSize = 16.sp, fontWeight = n1.z_2.v, fontFamily = fontFamily),
                    titleSmall = TextStyle(fontSize = 15.sp, fontWeight = n1.z_2.e, fontFamily = fontFamily),
                    bodyLarge = TextStyle(fontSize = 15.sp, fontWeight = n1.z_2.e, fontFamily = fontFamily),
                    bodyMedium = TextStyle(fontSize = 15.sp, fontWeight = n1.z_2.e, fontFamily = fontFamily),
                    bodySmall = TextStyle(fontSize = 13.sp, fontWeight = n1.z_2.e, fontFamily = fontFamily),
                    labelLarge = TextStyle(fontSize = 16.sp, fontWeight = n1.z_2.v, fontFamily = fontFamily),
                    labelMedium = TextStyle(fontSize = 13.sp, fontWeight = n1.z_2.e, fontFamily = fontFamily),
                    labelSmall = TextStyle(fontSize = 12.sp, fontWeight = n1.z_2.f, fontFamily = fontFamily)
                )
                @Suppress("UNCHECKED_CAST")
                val content = second as @Composable () -> Unit
                // Only colorScheme and typography are replaced, so shapes come from
                // MaterialTheme's default or an enclosing theme.
                MaterialTheme(colorScheme = first as ColorScheme, typography = typography, content = content)
            }
        }
    }
}
