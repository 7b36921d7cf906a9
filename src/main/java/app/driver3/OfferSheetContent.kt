package app.driver3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * A button's content lambda built by Java callers with an explicit composer. Kind 1: the button's
 * label. [enabled] is the button's own state; the button itself dims a disabled label.
 */
class OfferSheetContent(
    enabled: Boolean,
    private val label: String,
    kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Every argument but the text takes its default (mask bits 1..16).
        j0.B2_2.b(
            label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070
        )
    }
}
