/*
 * Acts as a two-argument composable body: given a Composer, it calls one of five composable
 * functions chosen by kind, which are a menu popup, a bound view, a plain button, a theme or a
 * styled button. Four generic slots carry that call's arguments. Each secondary constructor fixes
 * the kind and puts its parameters into the slots in the order its branch reads them back, so a
 * constructor's slot assignments and its branch must change together. Before every call, flags
 * gets bit 0 set and goes through ComposeUtils.updateFlags.
 */
package app.ui

import binding.BindingViews
import binding.BindingStyle
import controls.Themes
import controls.TypeScale
import controls.Palette
import controls.StyledButtons
import controls.ShapeSet
import controls.ButtonPalette
import controls.PlainButtons
import kotlin.Function
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty0
import app.ui.transition.Content
import androidx.compose.ui.Modifier
import composable.ComposableLambda
import animation.AnimatedValue
import layout.Insets
import runtime.ComposeUtils
import androidx.compose.runtime.Composer

class ButtonLambda : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    val kind: Int
    val first: Any
    val second: Any
    val third: Any
    val fourth: Function<*>
    val flags: Int

    /**
     * General form, used for kinds 0 and 3; callers must supply objects that match the casts in
     * that kind's branch, and any kind above 3 falls to the styled-button branch.
     */
    constructor(
        first: Any,
        second: Any,
        third: Any,
        fourth: Function<*>,
        flags: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flags = flags
    }

    /**
     * Kind 4 goes to the else branch, which reads the action from second and the palette from
     * first.
     */
    constructor(
        action: Function0<Unit>,
        palette: ButtonPalette,
        value: AnimatedValue,
        lambda: ComposableLambda,
        flags: Int
    ) : super(2) {
        this.kind = 4
        this.second = action
        this.first = palette
        this.third = value
        this.fourth = lambda
        this.flags = flags
    }

    /**
     * Kind 2 keeps insets in first and the modifier in third, matching how the plainButton branch
     * reads them back.
     */
    constructor(
        action: Function0<Unit>,
        modifier: Modifier,
        insets: Insets,
        lambda: ComposableLambda,
        flags: Int
    ) : super(2) {
        this.kind = 2
        this.second = action
        this.third = modifier
        this.first = insets
        this.fourth = lambda
        this.flags = flags
    }

    /**
     * Kind 1 keeps the style in second and the modifier in third, matching the argument order of
     * BindingViews.show.
     */
    constructor(
        property: KProperty0<*>,
        modifier: Modifier,
        style: BindingStyle,
        content: Function2<*, *, *>,
        flags: Int
    ) : super(2) {
        this.kind = 1
        this.first = property
        this.third = modifier
        this.second = style
        this.fourth = content
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // For example, flags 0 become updateFlags(1) and flags 6 become updateFlags(7); the result
        // goes unchanged to whichever branch runs.
        val t = ComposeUtils.updateFlags(this.flags or 1)
        when (this.kind) {
            0 -> MenuItems.popup(
                this.first as PopupPosition,
                this.second as Function0<*>,
                this.third as Modifier,
                this.fourth as Content,
                composer,
                t
            )

            1 -> BindingViews.show(
                this.first as KProperty0<*>,
                this.third as Modifier,
                this.second as BindingStyle,
                this.fourth as Function2<*, *, *>,
                composer,
                t
            )

            2 -> PlainButtons.plainButton(
                this.second as Function0<*>,
                this.third as Modifier,
                this.first as Insets,
                this.fourth as ComposableLambda,
                composer,
                t
            )

            3 -> Themes.theme(
                this.first as Palette,
                this.second as ShapeSet,
                this.third as TypeScale,
                this.fourth as ComposableLambda,
                composer,
                t
            )

            else -> StyledButtons.styledButton(
                this.second as Function0<*>,
                this.first as ButtonPalette,
                this.third as AnimatedValue,
                this.fourth as ComposableLambda,
                composer,
                t
            )
        }
    }
}
