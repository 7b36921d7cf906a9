/*
 * Calls one of four IncentiveScreens composables again with the stored tier, tier id and flags
 * when given a Composer; $tag picks the target: 0 ProgressBar, 1 ProgressDetails, 2 IncentiveCard,
 * any other value CardHeader.
 */
package app.driver3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredRecompose implements Function2 {
    public final int $tag;
    public final DriverIncentiveItem $tier;
    /**
     * Passed unchanged as the second argument of every target, so its type must match the long
     * parameter those composables take.
     */
    public final long $tierId;
    public final int $flags;

    public DeferredRecompose(DriverIncentiveItem driverIncentiveItem, long j, int i, int i2) {
        this.$tag = i2;
        this.$tier = driverIncentiveItem;
        this.$tierId = j;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $tag = this.$tag;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch ($tag) {
            case 0:
                // Bit 0 is forced on in the saved flags before updateChangedFlags processes them;
                // with $flags 6 the value passed in is 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                IncentiveScreens.ProgressBar(this.$tier, this.$tierId, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                IncentiveScreens.ProgressDetails(this.$tier, this.$tierId, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                IncentiveScreens.IncentiveCard(this.$tier, this.$tierId, composer, changed3);
                return Unit.INSTANCE;
            // Tags 3 and above, and negative tags, all land here.
            default:
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                IncentiveScreens.CardHeader(this.$tier, this.$tierId, composer, changed4);
                return Unit.INSTANCE;
        }
    }
}
