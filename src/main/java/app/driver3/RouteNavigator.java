/*
 * Performs one navigation step on a captured NavHostController, chosen by kind: some kinds hand a
 * fixed route string to C3.u_2.m with null and 6, the rest call popBackStack. Route kinds are 0,
 * 6, 7, 15 and 19 to 28; kinds 1 to 5, 8 to 14, 16 to 18 and any value outside 0 to 28 pop the
 * back stack.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteNavigator implements Function0 {
    public final int kind;
    public final androidx.navigation.NavHostController navController;

    /**
     * kind is the second argument; a value outside 0 to 28, including a negative one, is not
     * rejected and simply pops the back stack.
     */
    public RouteNavigator(androidx.navigation.NavHostController navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        androidx.navigation.NavHostController navController = this.navController;
        switch (i) {
            // Kinds 0 and 25 both open complaints, so either can be changed without touching the
            // other.
            case 0:
                C3.u_2.m(navController, "complaints", null, 6);
                return unit;
            // The boolean popBackStack returns is not checked, so popping with nothing left to pop
            // causes no further action here.
            case 1:
                navController.popBackStack();
                return unit;
            case 2:
                navController.popBackStack();
                return unit;
            case 3:
                navController.popBackStack();
                return unit;
            case 4:
                navController.popBackStack();
                return unit;
            case 5:
                navController.popBackStack();
                return unit;
            // Kinds 6 and 7 open the two settings subpages; kind 23 opens settings itself.
            case 6:
                C3.u_2.m(navController, "settings/terms", null, 6);
                return unit;
            case 7:
                C3.u_2.m(navController, "settings/privacy", null, 6);
                return unit;
            case 8:
                navController.popBackStack();
                return unit;
            case 9:
                navController.popBackStack();
                return unit;
            case 10:
                navController.popBackStack();
                return unit;
            case 11:
                navController.popBackStack();
                return unit;
            case 12:
                navController.popBackStack();
                return unit;
            case 13:
                navController.popBackStack();
                return unit;
            case 14:
                navController.popBackStack();
                return unit;
            // Kind 15 is the only kind that opens support/chat.
            case 15:
                C3.u_2.m(navController, "support/chat", null, 6);
                return unit;
            case 16:
                navController.popBackStack();
                return unit;
            case 17:
                navController.popBackStack();
                return unit;
            case 18:
                navController.popBackStack();
                return unit;
            // Kinds 19 to 24 form a contiguous block of distinct routes: history, profile edit,
            // vehicle and documents, settings, help.
            case 19:
                C3.u_2.m(navController, "history", null, 6);
                return unit;
            case 20:
                C3.u_2.m(navController, "profile/edit", null, 6);
                return unit;
            case 21:
                C3.u_2.m(navController, "profile/vehicle", null, 6);
                return unit;
            case 22:
                C3.u_2.m(navController, "profile/documents", null, 6);
                return unit;
            case 23:
                C3.u_2.m(navController, "settings", null, 6);
                return unit;
            case 24:
                C3.u_2.m(navController, "help", null, 6);
                return unit;
            case 25:
                C3.u_2.m(navController, "complaints", null, 6);
                return unit;
            case 26:
                C3.u_2.m(navController, "profile/applyNewAccount", null, 6);
                return unit;
            // Kinds 27 and 28 both open wallet.
            case 27:
                C3.u_2.m(navController, "wallet", null, 6);
                return unit;
            case 28:
                C3.u_2.m(navController, "wallet", null, 6);
                return unit;
            // Reached for every kind above 28 or below 0.
            default:
                navController.popBackStack();
                return unit;
        }
    }
}
