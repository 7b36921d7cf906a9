package app.driver3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.driver2.RideRepository
import com.seltetix.core.models.RideOffer
import com.seltetix.driver.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** An offer row's decline: the offer is pending in [selectedState] until the decline is stored; open offers have nothing to decline. */
class OfferClickAction(
    val currentId: String,
    val scope: CoroutineScope,
    val selectedState: MutableState<Any?>,
    val offer: RideOffer,
    val repository: RideRepository,
    val context: Context,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            selectedState.value = offer.id
            try {
                if (!offer.id.startsWith("open_")) repository.declineRideOffer(offer.id)
            } catch (e: Exception) {
                Toast.makeText(context, e.localizedMessage ?: context.getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
            } finally {
                if (selectedState.value == offer.id) selectedState.value = null
            }
        }
    }
}
