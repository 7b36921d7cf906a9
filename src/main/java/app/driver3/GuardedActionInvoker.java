/*
 * Stores a DriverIncentiveItem, a RideStatus2 and change flags, and draws them through
 * IncentiveScreens when invoked with a Composer. Kind 0 calls StatusLine and any other kind calls
 * StatusBadge, and both receive $$changed with bit 0 set through n0.b_2.t.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuardedActionInvoker implements Function2 {
    public final int $kind;
    public final DriverIncentiveItem $item;
    public final RideStatus2 $onReject;
    public final int $$changed;

    public GuardedActionInvoker(DriverIncentiveItem item, RideStatus2 onReject, int changed, int kind) {
        $kind = kind;
        $item = item;
        $onReject = onReject;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // Only 0 has its own case, so any other kind, not just 1, picks StatusBadge.
        switch ($kind) {
            case 0:
                IncentiveScreens.StatusLine($item, $onReject, composer, n0.b_2.t($$changed | 1));
                return Unit.INSTANCE;
            default:
                IncentiveScreens.StatusBadge($item, $onReject, composer, n0.b_2.t($$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
