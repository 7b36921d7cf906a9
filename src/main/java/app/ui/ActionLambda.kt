/*
 * Runs a zero-argument action picked by kind: kind 0 calls the wrapped function only when flag is
 * set, kind 1 passes the negated flag to a one-argument function, kind 2 completes a text
 * session's pending result with Unit, kind 3 writes flag into a ComposeState, and any other kind
 * sends ActionEvent(7, 1) to a focus holder when flag is set.
 */
package app.ui

import focus.ActionEvent
import focus.KeyboardFocusHolder
import kotlinx.coroutines.CompletableDeferred
import text.input.TextInputSession
import callbacks.ComposeState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ActionLambda(
    val content: Any, val flag: Boolean, val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    constructor(flag: Boolean, content: Any, kind: Int) : this(content, flag, kind)

    constructor(flag: Boolean, action: Function0<Unit>) : this(action, flag, 0)

    override fun invoke() {
        when (this.kind) {
            0 -> if (this.flag) (this.content as Function0<Unit>).invoke()
            1 -> (this.content as Function1<Boolean, Unit>).invoke(!this.flag)

            2 -> {
                if (this.flag) {
                    val it = (this.content as TextInputSession).pendingResult()
                    // A session with no pending result is left as it is.
                    if (it != null) {
                        (it as CompletableDeferred<Unit>).complete(Unit)
                    }
                }
            }

            3 -> (this.content as ComposeState).setEnabled(this.flag)
            else -> if (this.flag) {
                val key = this.content as KeyboardFocusHolder
                key.dispatch(ActionEvent(7, 1))
            }
        }
    }
}
