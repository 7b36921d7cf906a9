/*
 * Sends one fixed value to a captured callback when invoked, chosen by kind: route-like strings
 * for most kinds, RoadHazard constants for 3 to 6, a Double for 12 and null otherwise.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public NavigationAction(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        // Kinds 0 to 11 call the callback without a null check, so a null callback throws
        // NullPointerException for them.
        switch (i) {
            case 0:
                function1.invoke("notifications");
                return unit;
            case 1:
                function1.invoke("payoutRequest");
                return unit;
            // Kind 2 sends the same string as kind 0.
            case 2:
                function1.invoke("notifications");
                return unit;
            // Cases 3 to 6 pass RoadHazard values rather than strings, so the callback must
            // accept both.
            case 3:
                function1.invoke(RoadHazard.Accident);
                return unit;
            case 4:
                function1.invoke(RoadHazard.Bump);
                return unit;
            case 5:
                function1.invoke(RoadHazard.ClosedRoad);
                return unit;
            case 6:
                function1.invoke(RoadHazard.HeavyTraffic);
                return unit;
            case 7:
                function1.invoke("whatsappSignUp");
                return unit;
            case 8:
                function1.invoke("pendingApproval");
                return unit;
            case 9:
                function1.invoke("suspended");
                return unit;
            case 10:
                function1.invoke("main");
                return unit;
            case 11:
                function1.invoke("logout");
                return unit;
            // Kind 12 sends the boxed Double 10000.0, so a callback shared across kinds must also
            // accept numbers.
            case 12:
                if (function1 != null) {
                    function1.invoke(10000.0);
                }
                return unit;
            // Any kind above 12 or below 0 lands here and passes null; this branch and kind 12
            // skip the call when the callback is null.
            default:
                if (function1 != null) {
                    function1.invoke(null);
                }
                return unit;
        }
    }
}
