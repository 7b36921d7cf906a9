/*
 * Renders a card's title as a clickable label inside a column. The click handler is a
 * CardClickAction remembered in the composition and rebuilt only when the title or index changes.
 * Clickability and label color both come from enabledState. When it is true the label ignores
 * clicks and takes the theme's onSurfaceVariant color; otherwise it is clickable and uses primary.
 * The label style is the theme's labelMedium.
 */
package app.driver3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class CardContent(
    private val title: String,
    private val index: Int,
    private val enabledState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Bits 0x11 of the change flags equal 16 when no input changed. With p3 = 16 and a
        // skipping composer the whole body is skipped, while p3 = 17 gives 17 and always
        // recomposes.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.l(Modifier, 10f, 6f)

            // The card only reacts to clicks while the state is not set
            val clickEnabled = !enabledState.value

            p2.startReplaceGroup(-2001891206)
            // Only title and index invalidate the remembered action; a change in either builds a
            // new CardClickAction.
            val invalid = p2.changed(title) or p2.changed(index)
            var actionCallback = p2.rememberedValue()
            if (invalid || actionCallback === Composer.Empty) {
                actionCallback = CardClickAction(index, title, selectedState, pendingState)
                p2.updateRememberedValue(actionCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = actionCallback as () -> Unit
            p2.endReplaceGroup()

            val buttonModifier = androidx.compose.foundation.d_2.c(modifier, clickEnabled, null, onClick, 6)

            val style = (p2.consume(j0.L2_2.a) as j0.J2_2).labelMedium

            val targetColor: Long
            if (enabledState.value) {
                p2.startReplaceGroup(-1928821864)
                targetColor = (p2.consume(j0.P_2.a) as j0.M_2).onSurfaceVariant.value.toLong()
                p2.endReplaceGroup()
            } else {
                p2.startReplaceGroup(-1928718975)
                targetColor = (p2.consume(j0.P_2.a) as j0.M_2).primary.value.toLong()
                p2.endReplaceGroup()
            }

            j0.B2_2.b(
                title, buttonModifier, targetColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, style, p2, 0, 0, 65528
            )
        }
    }
}
