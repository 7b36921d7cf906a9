/*
 * No-argument action that hands an AcceptRideOfferAction to O7.N_2.o with the stored scope. The
 * action is built from the ride offer, the repository, the context, the shared referenceState and
 * a null last argument. referenceState is both checked here and given to that action.
 */
package app.driver3;

import android.content.Context;

import app.driver2.RideRepository;

import com.seltetix.core.models.RideOffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OfferSubmitAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final String reference;
    public final Context context;
    public final androidx.compose.runtime.MutableState referenceState;
    public final RideOffer rideOffer;
    public final RideRepository rideOfferRepository;

    public OfferSubmitAction(
            String reference,
            kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.runtime.MutableState referenceState,
            RideOffer rideOffer,
            RideRepository rideOfferRepository,
            Context context) {

        this.reference = reference;
        this.scope = scope;
        this.referenceState = referenceState;
        this.rideOffer = rideOffer;
        this.rideOfferRepository = rideOfferRepository;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Both checks must pass: a null reference field, or a referenceState that already holds a
        // String, skips the hand-off, so repeated calls do nothing once the state is filled.
        if (this.reference != null && (String) this.referenceState.getValue() == null) {
            AcceptRideOfferAction action = new AcceptRideOfferAction(this.rideOffer, this.rideOfferRepository, this.context, this.referenceState, null);
            O7.N_2.o(this.scope, null, null, action, 3);
        }

        return Unit.INSTANCE;
    }
}
