/*
 * Aliases name the Compose modifier and its vertical and horizontal alignment types.
 */
package z0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Shrunk ui types. */
typealias r_2 = Modifier
typealias i_2 = Alignment.Vertical
typealias h_2 = Alignment.Horizontal
