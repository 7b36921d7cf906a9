package app.driver3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The info card's badge text (kind 1): the badge in the accent [color], semi-bold, inside its pill. */
class BadgeLabel(
    private val text: String,
    private val color: Long,
    @Suppress("unused") private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Text, modifier, colour and weight are given; every other argument takes its default.
        j0.B2_2.b(
            text, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color, 0L, null, FontWeight.SemiBold,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131032
        )
    }
}
