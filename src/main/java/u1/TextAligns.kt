@file:JvmName("TextAligns")

package u1

import androidx.compose.ui.text.style.TextAlign
import textstyle.TextAlignValue

/** `u1.k(n)`: the shrunk build's boxing of a TextAlign from its value (3 is Center), as the Kotlin callers write it. */
fun k(value: Int): TextAlign = TextAlignValue(value)
