package u1

import androidx.compose.ui.text.style.TextAlign

/**
 * Shrunk name of TextAlign's box constructor (`TextAlign.box-impl(value)`), as the compiled
 * content calls it: the alignment with that value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
 */
fun k(value: Int): TextAlign = TextAlign.values()[value - 1]
