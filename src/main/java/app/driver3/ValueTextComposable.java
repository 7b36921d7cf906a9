/*
 * Navigation destination content that reads two strings from MutableState holders and shows
 * RideScreens.OtpVerificationScreen with two remembered callbacks. Each callback is a
 * DeferredLoadingUpdate over the NavHostController and actionState, variant 0 or 1. Each is cached
 * in the Composer and rebuilt only when the controller instance changes or nothing is stored yet.
 * Reading the two states during composition makes this content recompose whenever either value
 * changes.
 */
package app.driver3;

import app.driver.ui.RideScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ValueTextComposable implements Function4 {

    public final androidx.navigation.NavHostController controller;
    public final androidx.compose.runtime.MutableState titleState;
    public final androidx.compose.runtime.MutableState subtitleState;
    public final androidx.compose.runtime.MutableState actionState;

    public ValueTextComposable(androidx.navigation.NavHostController controller, androidx.compose.runtime.MutableState titleState,
            androidx.compose.runtime.MutableState subtitleState, androidx.compose.runtime.MutableState actionState) {
        this.controller = controller;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.actionState = actionState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        androidx.compose.animation.AnimatedContentScope composableScope = (androidx.compose.animation.AnimatedContentScope) p1;
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) p2;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p3;
        androidx.car.app.i_2.x((Number) p4, composableScope, "$this$composable", backStackEntry, "it");

        // Both values are cast to String, so any other stored type throws ClassCastException;
        // titleState feeds the first screen argument and subtitleState the second.
        String rideId = (String) titleState.getValue();
        String phoneNumber = (String) subtitleState.getValue();

        composer.startReplaceGroup(-687893060);
        boolean invalidControllerA = composer.changedInstance(controller);
        Object lambdaInstance = composer.rememberedValue();
        // Compose's marker for a slot that has nothing remembered in it yet.
        Object marker = androidx.compose.runtime.Composer.Companion.getEmpty();

        // Rebuilding when the controller changes keeps the callback from holding an old
        // controller; otherwise the stored instance is reused across recompositions.
        if (invalidControllerA || lambdaInstance == marker) {
            lambdaInstance = new DeferredLoadingUpdate(controller, actionState, 0);
            composer.updateRememberedValue(lambdaInstance);
        }
        Function0 lambda2 = (Function0) lambdaInstance;

        // Remembered lambda for the second action
        boolean invalidControllerB = androidx.car.app.i_2.A(composer, false, -687883298, controller);
        Object lambdaInstanceB = composer.rememberedValue();
        if (invalidControllerB || lambdaInstanceB == marker) {
            lambdaInstanceB = new DeferredLoadingUpdate(controller, actionState, 1);
            composer.updateRememberedValue(lambdaInstanceB);
        }
        // Watch the names: lambda2 holds variant 0 and is passed third, while lambda holds variant
        // 1 and is passed fourth.
        Function0 lambda = (Function0) lambdaInstanceB;

        // Ends the replace group started above. Start and end must pair on every path, which holds
        // because there is no early return between them.
        composer.endReplaceGroup();

        RideScreens.OtpVerificationScreen(rideId, phoneNumber, lambda2, lambda, composer, 0);
        return Unit.INSTANCE;
    }
}
