package app.driver3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.seltetix.driver.R

/**
 * Labels of the ride offer card's two buttons, as button content (row scope, composer, changed): kind 0 is the
 * decline label, bold while the offer is highlighted; any other kind is the accept label.
 */
class ButtonLabelContent(private val kind: Int, private val highlighted: Boolean) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val label = d8.b_2.D(if (kind == 0) R.string.reject_ride else R.string.ride_offer_accept, composer)
        // 131038 leaves text and font weight explicit; 131070 only the text.
        if (kind == 0 && highlighted) {
            j0.B2_2.b(label, null, 0L, 0L, null, n1.z_2.w, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131038)
        } else {
            j0.B2_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070)
        }
    }
}

/** The offer card's shared button content: the accept label, built once. */
object OfferCardLambdas {
    @JvmField val acceptLabel = v0.b_2(ButtonLabelContent(1, false), false, -1329407613)
}
