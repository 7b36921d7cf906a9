@file:JvmName("TextAligns")

package u1

import androidx.compose.ui.text.style.TextAlign

/** `u1.k(n)`: the shrunk build's boxing of a TextAlign from its value (3 is Center), as the Kotlin callers write it. */
fun k(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
