package app.driver3;

import app.driver.ui.RideScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Composable content that reads rideId and phoneNumber from two states and passes them, with two
 * cached actions, to OtpVerificationScreen.
 */
public final class ValueTextComposable implements Function4 {

    public final androidx.navigation.NavHostController controller;
    public final n0.b0_2 titleState;
    public final n0.b0_2 subtitleState;
    public final n0.b0_2 actionState;

    public ValueTextComposable(androidx.navigation.NavHostController controller, n0.b0_2 titleState,
            n0.b0_2 subtitleState, n0.b0_2 actionState) {
        this.controller = controller;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.actionState = actionState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        H.k composableScope = (H.k) p1;
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) p2;
        n0.p_2 composer = (n0.p_2) p3;
        androidx.car.app.i_2.x((Number) p4, composableScope, "$this$composable", backStackEntry, "it");

        // Both values are cast to String. A null passes through, and any other type throws.
        String rideId = (String) titleState.getValue();
        String phoneNumber = (String) subtitleState.getValue();

        composer.X(-687893060);
        boolean invalidControllerA = composer.j(controller);
        Object lambdaInstance = composer.M();
        n0.d0 marker = n0.l_2.a;

        // The cached lambda is rebuilt only when invalidControllerA is true or the stored value
        // equals marker. Otherwise the earlier instance is reused.
        if (invalidControllerA || lambdaInstance == marker) {
            lambdaInstance = new DeferredLoadingUpdate(controller, actionState, 0);
            composer.i0(lambdaInstance);
        }
        Function0 lambda2 = (Function0) lambdaInstance;

        // Remembered lambda for the second action
        boolean invalidControllerB = androidx.car.app.i_2.A(composer, false, -687883298, controller);
        Object lambdaInstanceB = composer.M();
        // Same rule for the second action. Only the DeferredLoadingUpdate opcode differs, 1
        // instead of 0.
        if (invalidControllerB || lambdaInstanceB == marker) {
            lambdaInstanceB = new DeferredLoadingUpdate(controller, actionState, 1);
            composer.i0(lambdaInstanceB);
        }
        Function0 lambda = (Function0) lambdaInstanceB;

        composer.q(false);

        // lambda2, built with opcode 0, goes before lambda, built with opcode 1.
        RideScreens.OtpVerificationScreen(rideId, phoneNumber, lambda2, lambda, composer, 0);
        return Unit.INSTANCE;
    }
}
