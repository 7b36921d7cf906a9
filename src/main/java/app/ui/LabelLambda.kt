/*
 * Builds one menu item for a MenuItemStyle. It invokes the label function with the composer to get
 * the text, sends a blank result to Checks.fail, and passes the text, enabled flag, style,
 * modifier, content and action to MenuItems.item.
 */
package app.ui

import checks.Checks
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class LabelLambda(
    val label: Function2<Any?, Int, Any?>,
    val enabled: Boolean,
    val modifier: Modifier,
    val content: Function3<*, *, *, *>,
    val action: Function0<Unit>
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val style = p1 as MenuItemStyle
        val composer = p2 as Composer
        var intValue = (p3 as Number).toInt()
        // Record whether the style changed unless the caller already did.
        if (intValue and 6 == 0) {
            intValue = intValue or (if (composer.changed(style)) 4 else 2)
        }
        // The first argument is false only when bits 0, 1 and 4 read exactly 18: 22 masks to 18,
        // while 6 masks to 2.
        if (composer.shouldExecute(intValue and 19 != 18, intValue and 1)) {
            val strInvoke = this.label.invoke(composer, 0) as String
            if (strInvoke.isBlank()) {
                Checks.fail("Label must not be blank")
            }
            // Shifting by 6 and masking with 896 moves bits 1 to 3 into bits 7 to 9, so 4 becomes
            // 256.
            MenuItems.item(
                strInvoke,
                this.enabled,
                style,
                this.modifier,
                this.content,
                this.action,
                composer,
                (intValue shl 6) and 896
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
