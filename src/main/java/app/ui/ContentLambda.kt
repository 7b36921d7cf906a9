/*
 * Acts as a two-argument composable body that casts its first argument to a Composer. It passes
 * the ContextMenuState, the Function0, the modifier and the Content to b_2.a, together with the
 * composer and the flags after bit 0 is set and ComposeUtils.updateFlags is applied. The kind
 * value selects a branch, and both branches make the same call.
 */
package app.ui

import android.support.v4.media.session.b_2
import app.ui.transition.Content
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val owner: ContextMenuState,
    val content: Function0<Unit>, val modifier: Modifier, val transition: Content, val flags: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (this.kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // With flags 2 the value handed on is updateFlags(3).
                val changed = ComposeUtils.updateFlags(this.flags or 1)
                b_2.a(
                    this.owner,
                    this.content,
                    this.modifier,
                    this.transition,
                    composer,
                    changed
                )
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateFlags(this.flags or 1)
                b_2.a(
                    this.owner,
                    this.content,
                    this.modifier,
                    this.transition,
                    composer,
                    changed
                )
            }
        }
    }
}
