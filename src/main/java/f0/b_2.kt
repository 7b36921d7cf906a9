package f0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composer
import com.seltetix.core.models.RideOffer

/** Shrunk merged holder: Int.sp as a packed TextUnit (unit type Sp in the high bits), an icon getter, and the app's offer row (j). */
object b_2 {
    @JvmStatic fun B(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)

    @JvmStatic fun E(): ImageVector = Icons.Filled.Info

    @JvmStatic fun j(offer: RideOffer, selected: Boolean, enabled: Boolean, onDecline: () -> Unit, onAccept: () -> Unit,
                     composer: Composer, changed: Int) = OfferRow.draw(offer, selected, enabled, onDecline, onAccept, composer, changed)
}
