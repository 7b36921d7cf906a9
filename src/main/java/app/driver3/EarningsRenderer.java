/*
 * Renders one of three earnings composables for a stored DriverEarnings as a Function2 of a
 * Composer and an Integer. Kind 0 shows WeeklyTotals, kind 1 WeeklyChart, and any other kind
 * DriverEarningsSummary. Despite its name, index is not used to look anything up: it is ORed with
 * 1 and passed through n0.b_2.t as the flags argument.
 */
package app.driver3;

import com.seltetix.core.models.DriverEarnings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EarningsRenderer implements Function2 {
    public final DriverEarnings earnings;
    public final int index;
    public final int kind;

    public EarningsRenderer(DriverEarnings driverEarnings, int index, int kind) {
        this.kind = kind;
        this.earnings = driverEarnings;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg was cast only as a type check; the flags each call receives come from index,
        // so index 2 is sent as 3.
        switch (kind) {
            case 0:
                EarningsComponentsKt.WeeklyTotals(this.earnings, composer, n0.b_2.t(this.index | 1));
                return Unit.INSTANCE;
            case 1:
                EarningsComponentsKt.WeeklyChart(this.earnings, composer, n0.b_2.t(this.index | 1));
                return Unit.INSTANCE;
            default:
                EarningsComponentsKt.DriverEarningsSummary(this.earnings, composer, n0.b_2.t(this.index | 1));
                return Unit.INSTANCE;
        }
    }
}
