package X

import androidx.compose.foundation.shape.RoundedCornerShape

/** Shrunk shape type. */
typealias e_2 = RoundedCornerShape
