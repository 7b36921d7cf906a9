@file:JvmName("Dps")

package v1

import androidx.compose.ui.unit.Dp

/** `v1.f_2(x)`: the shrunk build's boxing of a Dp from its value, as the Kotlin callers write it. */
fun f_2(value: Float): Dp = Dp(value)
