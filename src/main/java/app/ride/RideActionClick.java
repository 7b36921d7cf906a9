/*
 * A click handler that launches one of three coroutine bodies for a ride: kind 0 builds
 * RideStartLambda, kind 1 ParsedDocument, and any other kind SupportMessageRow. Each body is given
 * the ride and started in a new scope built from DispatcherHolder.instance.
 */
package app.ride;

import app.coroutines.CoroutineBuilders;
import app.coroutines.DispatcherRegistry;
import app.coroutines.ScopeFactory;

import kotlinx.coroutines.CoroutineScope;

import app.scheduler.DispatcherHolder;
import kotlinx.coroutines.CoroutineDispatcher;

import androidx.car.app.model.OnClickListener;

import com.seltetix.core.models.Ride;

public final class RideActionClick implements OnClickListener {
    public final int kind;
    public final Ride ride;

    public RideActionClick(Ride ride, int kind) {
        this.kind = kind;
        this.ride = ride;
    }

    @Override
    public final void onClick() {
        // Only 0 and 1 are matched exactly; every other value, negative ones included, takes the
        // default branch.
        switch (this.kind) {
            case 0:
                RideStartLambda startLambda = new RideStartLambda(this.ride, null);
                CoroutineDispatcher startDispatcher = DispatcherRegistry.defaultDispatcher;
                CoroutineScope startScope = ScopeFactory.scopeOf(DispatcherHolder.instance);
                // The job returned by launch is not kept, so nothing here can cancel or await it
                // later.
                CoroutineBuilders.launch(startScope, null, null, startLambda, 3);
                break;
            case 1:
                ParsedDocument completeLambda = new ParsedDocument(this.ride, null);
                CoroutineDispatcher completeDispatcher = DispatcherRegistry.defaultDispatcher;
                CoroutineScope completeScope = ScopeFactory.scopeOf(DispatcherHolder.instance);
                CoroutineBuilders.launch(completeScope, null, null, completeLambda, 3);
                break;
            default:
                SupportMessageRow cancelLambda = new SupportMessageRow(this.ride, null);
                CoroutineDispatcher cancelDispatcher = DispatcherRegistry.defaultDispatcher;
                CoroutineScope cancelScope = ScopeFactory.scopeOf(DispatcherHolder.instance);
                CoroutineBuilders.launch(cancelScope, null, null, cancelLambda, 3);
                break;
        }
    }
}
