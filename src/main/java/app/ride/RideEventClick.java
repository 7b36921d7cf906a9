/*
 * A click handler that picks one of four ride lambdas by actionType and hands it to the host
 * screen's launchTask, so the host decides how it runs.
 */
package app.ride;

import androidx.car.app.model.OnClickListener;

import com.seltetix.core.models.Ride;

public final class RideEventClick implements OnClickListener {
    public final int actionType;
    public final RideScreen host;
    public final Ride ride;

    public RideEventClick(RideScreen host, Ride ride, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.ride = ride;
    }

    @Override
    public final void onClick() {
        // Values 0 to 2 select RideLookupLambda, RideUpdateLambda and RideLocationLambda; any
        // other value, negative included, selects RideIdLookupLambda.
        switch (this.actionType) {
            case 0:
                RideLookupLambda lambda1 = new RideLookupLambda(this.ride, null);
                this.host.launchTask(lambda1);
                break;
            case 1:
                RideUpdateLambda lambda2 = new RideUpdateLambda(this.ride, null);
                this.host.launchTask(lambda2);
                break;
            case 2:
                RideLocationLambda lambda3 = new RideLocationLambda(this.ride, null);
                this.host.launchTask(lambda3);
                break;
            default:
                RideIdLookupLambda lambda4 = new RideIdLookupLambda(this.ride, null);
                this.host.launchTask(lambda4);
                break;
        }
    }
}
