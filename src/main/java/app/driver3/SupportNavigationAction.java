/*
 * Navigation action on a NavHostController, chosen by kind. Kinds 2 and 4 pass the routes
 * support/chat and payoutRequest to u_2.m. Kind 9 navigates to wallet with a NavigationCallbacks
 * builder, and every other kind pops the back stack.
 */
package app.driver3;

import androidx.navigation.NavHostController;
import C3.u_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupportNavigationAction implements Function0 {

    public final int kind;

    public final NavHostController navigator;

    public SupportNavigationAction(NavHostController navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // popBackStack returns false when nothing could be popped. The result is ignored,
                // so an empty stack is a silent no-op.
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 1:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                u_2.m(navigator, "support/chat", null, 6);
                return Unit.INSTANCE;
            case 3:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                u_2.m(navigator, "payoutRequest", null, 6);
                return Unit.INSTANCE;
            case 5:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 6:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 7:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 8:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 9:
                // The cast selects the navigate overload that takes a builder lambda, so
                // NavigationCallbacks(3) must be a Function1 or the cast throws.
                navigator.navigate("wallet", (kotlin.jvm.functions.Function1) new NavigationCallbacks(3));
                return Unit.INSTANCE;
            case 10:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 11:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 12:
                navigator.popBackStack();
                return Unit.INSTANCE;
            // Covers kinds 13 and up and all negative kinds.
            default:
                navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
