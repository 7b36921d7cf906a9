package P

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.MeasurePolicy

/** Shrunk layout types. */
typealias Q_2 = PaddingValues
typealias x_2 = ColumnScope
typealias a0_2 = MeasurePolicy
typealias w_2 = MeasurePolicy

/** The layout weight element that the app builds by hand (`LayoutWeightElement(weight, fill)`). */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = b0_2.element(weight, fill)

/** PaddingValues(start, top, end, bottom) in dp. */
fun S_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
