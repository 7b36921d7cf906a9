package a7

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

/** A shrunk group of the app's content lambdas; kind 6 is a top bar's title: [text], semi-bold. */
class w_2(private val text: String, @Suppress("unused") private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Text and weight are given; every other argument takes its default.
        j0.B2_2.b(
            text, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131038
        )
    }
}
