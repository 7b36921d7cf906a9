/*
 * Acts as a two-argument composable body with two forms chosen by kind. Kind 0 passes its
 * ContextMenuState, callback, Content, modifier, flag, second function and composable lambda to
 * b_2.b. Kind 1 passes its flag, callback, modifier, WidgetStyle, alignment, three-argument
 * content and lambda to Widgets.container. Both forms cast the first argument to a Composer and
 * hand on flags after setting bit 0 and running them through ComposeUtils.updateFlags.
 */
package app.ui

import android.support.v4.media.session.b_2
import app.ui.transition.Content
import androidx.compose.ui.Alignment as ContentAlignment
import androidx.compose.ui.Modifier
import composable.ComposableLambda
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import widgets.WidgetStyle
import widgets.Widgets
import kotlin.Function
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class ComposeLambda : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    val kind: Int
    val callback: Function0<Unit>
    /**
     * Holds a ContextMenuState for kind 0 and a WidgetStyle for kind 1, so it is typed Any and
     * cast when used.
     */
    val owner: Any
    /**
     * Holds a Content for kind 0 and a three-argument function for kind 1.
     */
    val content: Function<*>
    /**
     * Holds a second Function0 for kind 0 and an Alignment for kind 1.
     */
    val extra: Any
    val flag: Boolean
    val modifier: Modifier
    val lambda: ComposableLambda
    val flags: Int

    constructor(
        owner: ContextMenuState, callback: Function0<Unit>, content: Content, modifier: Modifier, flag: Boolean,
        extra: Function0<Unit>, lambda: ComposableLambda, flags: Int
    ) : super(2) {
        this.kind = 0
        this.owner = owner
        this.callback = callback
        this.content = content
        this.modifier = modifier
        this.flag = flag
        this.extra = extra
        this.lambda = lambda
        this.flags = flags
    }

    constructor(
        flag: Boolean, callback: Function0<Unit>, modifier: Modifier, owner: WidgetStyle, extra: ContentAlignment,
        content: Function3<*, *, *, *>, lambda: ComposableLambda, flags: Int
    ) : super(2) {
        this.kind = 1
        this.flag = flag
        this.callback = callback
        this.modifier = modifier
        this.owner = owner
        this.extra = extra
        this.content = content
        this.lambda = lambda
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (this.kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Setting bit 0 first means flags 4 are handed on as updateFlags(5).
                val changed = ComposeUtils.updateFlags(this.flags or 1)
                b_2.b(
                    this.owner as ContextMenuState, this.callback, this.content as Content, this.modifier, this.flag,
                    this.extra as Function0<*>, this.lambda, composer, changed
                )
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeUtils.updateFlags(this.flags or 1)
                val content = this.content as Function3<*, *, *, *>
                val state = this.owner as WidgetStyle
                val alignment = this.extra as ContentAlignment
                Widgets.container(
                    this.flag, this.callback, this.modifier, state, alignment, content, this.lambda,
                    composer, changed
                )
            }
        }
    }
}
