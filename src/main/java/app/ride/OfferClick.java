/*
 * A click handler whose kind picks the action: kinds 0 and 1 launch a coroutine on a RideOffer
 * payload, and any other kind shows a toast through a RideScreen payload.
 */
package app.ride;

import app.coroutines.CoroutineBuilders;
import app.coroutines.DispatcherRegistry;
import app.coroutines.ScopeFactory;

import kotlinx.coroutines.CoroutineScope;

import app.scheduler.DispatcherHolder;
import kotlinx.coroutines.CoroutineDispatcher;

import androidx.car.app.CarToast;

import androidx.car.app.model.OnClickListener;

import com.seltetix.core.models.RideOffer;
import com.seltetix.driver.R;

public final class OfferClick implements OnClickListener {
    /**
     * Must match the payload's type: 0 and 1 cast it to RideOffer and other values to RideScreen,
     * so a mismatch throws ClassCastException on click.
     */
    public final int kind;
    public final Object payload;

    public OfferClick(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick() {
        Object data = this.payload;
        switch (this.kind) {
            case 0:
                CoroutineDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
                // Each click builds a fresh scope from DispatcherHolder.instance and launches
                // without waiting for the work to finish.
                CoroutineScope scope0 = ScopeFactory.scopeOf(DispatcherHolder.instance);
                CoroutineBuilders.launch(scope0, null, null, new BodyMapping((RideOffer) data, null), 3);
                break;
            case 1:
                CoroutineDispatcher downloadDispatcher = DispatcherRegistry.defaultDispatcher;
                CoroutineScope scope1 = ScopeFactory.scopeOf(DispatcherHolder.instance);
                CoroutineBuilders.launch(scope1, null, null, new DownloadItem((RideOffer) data, null), 3);
                break;
            default:
                RideScreen screen1 = (RideScreen) this.payload;
                androidx.car.app.CarContext carContext = screen1.getCarContext();
                // The toast text is the car_offer_accepting string, resolved through the screen's
                // car context.
                CarToast.makeText(carContext, carContext.getString(R.string.car_offer_accepting), 1).show();
                break;
        }
    }
}
