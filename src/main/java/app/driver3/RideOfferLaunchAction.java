/*
 * Starts accepting a ride offer on a coroutine, but only when a ride id is present and no lookup
 * value is stored yet. AcceptOfferAction receives the offer, repository, context and both state
 * holders and does the actual work.
 */
package app.driver3;

import android.content.Context;

import com.seltetix.core.models.RideOffer;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import app.driver2.RideRepository;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RideOfferLaunchAction implements Function0 {
    public final String rideId;
    public final CoroutineScope scope;
    public final MutableState lookupState;
    public final RideOffer offer;
    public final RideRepository repository;
    public final Context context;
    public final MutableState resultState;

    public RideOfferLaunchAction(String rideId, CoroutineScope scope, MutableState lookupState, RideOffer offer, RideRepository repository, Context context, MutableState resultState) {
        this.rideId = rideId;
        this.scope = scope;
        this.lookupState = lookupState;
        this.offer = offer;
        this.repository = repository;
        this.context = context;
        this.resultState = resultState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both conditions are read at invoke time. While lookupState holds any non-null value,
        // later invokes launch nothing. rideId serves only as this gate and is not passed to the
        // coroutine.
        if (this.rideId != null && this.lookupState.getValue() == null) {
            RideOffer rideOffer = this.offer;
            MutableState resultState = this.resultState;
            RideRepository rideRepository = this.repository;
            Context context = this.context;
            MutableState lookupState = this.lookupState;
            CoroutineBuilders.launch(this.scope, null, null, new AcceptOfferAction(rideOffer, rideRepository, context, lookupState, resultState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
