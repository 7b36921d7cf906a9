package app.ride;

import app.driver2.LazyProvider;
import kotlin.Lazy;

import kotlin.LazyKt;

public final class MainScreen extends androidx.car.app.Session {

    /**
     * Built on first access only; the provider receives this screen and selector 5.
     */
    public final Lazy lazyState$delegate = LazyKt.lazy(new LazyProvider(this, 5));

    public MainScreen() {
        getLifecycle().addObserver(new androidx.car.app.s_2(this, 1));
    }

    @Override
    public androidx.car.app.Screen onCreateScreen(android.content.Intent intent) {
        // The ride tracker's call and emergency actions start the dialer from this car context.
        RideTracker.context = getCarContext();
        return (androidx.car.app.Screen) lazyState$delegate.getValue();
    }

}
