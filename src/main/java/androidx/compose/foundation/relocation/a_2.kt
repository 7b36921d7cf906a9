/*
 * Attaches a BringIntoViewRequester to a modifier, so requests made through it bring that element
 * into view.
 */
package androidx.compose.foundation.relocation

import androidx.compose.ui.Modifier

/** Shrunk BringIntoViewRequesterKt. */
object a_2 {
    @JvmStatic fun a(m: Modifier, requester: BringIntoViewRequester): Modifier = m.bringIntoViewRequester(requester)
}
