package j0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

/** Shrunk material3 types the library hands in. */
typealias M_2 = ColorScheme
typealias J2_2 = Typography
