package app.driver3;

import androidx.compose.runtime.Composer;
import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.RideOffer;
import kotlin.jvm.functions.Function0;

/** Hands a composer the caller already holds on to the offer pager's card (DriverMapKt.RideOfferCard). */
public final class OfferPagerCards {
    private OfferPagerCards() {}

    public static void card(RideOffer offer, long now, LatLng userLocation, boolean isFocused, Function0 onAccept,
            Function0 onDecline, Composer composer, int changed) {
        DriverMapKt.RideOfferCard(offer, now, userLocation, isFocused, onAccept, onDecline, composer, changed);
    }
}
