/*
 * Lets Java code draw one ride offer row by handing the offer, the selected and enabled flags,
 * both callbacks and the composer straight to DriverScreens.RideOfferItem.
 */
package f0;

import androidx.compose.runtime.Composer;
import app.driver.ui.DriverScreens;
import com.seltetix.core.models.RideOffer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Java half of b_2.j: passes the caller's composer on to DriverScreens.RideOfferItem. */
public final class OfferRow {
    private OfferRow() {
    }

    public static void draw(RideOffer offer, boolean selected, boolean enabled, Function0<Unit> onDecline,
                            Function0<Unit> onAccept, Composer composer, int changed) {
        DriverScreens.RideOfferItem(offer, selected, enabled, onDecline, onAccept, composer, changed);
    }
}
