package app.driver3;

import com.seltetix.core.models.RideOffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RideOfferAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final RideOffer offer;

    public RideOfferAction(Function1 onSelect, RideOffer offer, int i) {
        this.kind = i;
        this.onSelect = onSelect;
        this.offer = offer;
    }

    /**
     * Both branches pass the captured offer to onSelect, so kind does not change behaviour. A null
     * onSelect throws NullPointerException.
     */
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onSelect;
        RideOffer rideOffer = this.offer;
        switch (i) {
            case 0:
                function1.invoke(rideOffer);
                return unit;
            default:
                function1.invoke(rideOffer);
                return unit;
        }
    }
}
