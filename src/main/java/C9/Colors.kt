@file:JvmName("Colors")

package C9

import androidx.compose.ui.graphics.Color

/** The app's red for destructive labels ("Delete"), as the packed colour value the shrunk Text calls take. */
val e: Long = Color(0xFFE53935).value.toLong()
