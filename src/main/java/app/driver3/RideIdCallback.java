/*
 * On click, reads the captured ride's id and passes it to the callback; both mode branches do the
 * same.
 */
package app.driver3;

import com.seltetix.core.models.Ride;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RideIdCallback implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final Ride ride;

    public RideIdCallback(Function1 function1, Ride ride, int i) {
        this.mode = i;
        this.callback = function1;
        this.ride = ride;
    }

    @Override
    public final Object invoke() {
        String id;
        switch (this.mode) {
            case 0:
                // Nothing is checked here, so a null id is passed on as is.
                id = this.ride.getId();
                this.callback.invoke(id);
                return Unit.INSTANCE;
            default:
                id = this.ride.getId();
                this.callback.invoke(id);
                return Unit.INSTANCE;
        }
    }
}
