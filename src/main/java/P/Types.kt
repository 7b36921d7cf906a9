package P

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.MeasurePolicy

/** Shrunk layout types. */
typealias Q_2 = PaddingValues
typealias a0_2 = MeasurePolicy
typealias w_2 = MeasurePolicy
