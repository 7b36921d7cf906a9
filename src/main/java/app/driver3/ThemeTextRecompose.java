/*
 * When given a Composer, calls IncentiveScreens.TierIcon again with the stored tier meta and size.
 */
package app.driver3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeTextRecompose implements Function2 {
    public final int $$changed;
    public final float $size;
    public final IncentiveTierMeta $tierMeta;

    public ThemeTextRecompose(IncentiveTierMeta incentiveTierMeta, float f, int i) {
        this.$tierMeta = incentiveTierMeta;
        this.$size = f;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set in the stored mask before updateChangedFlags, so a $$changed of 2 arrives
        // as 3.
        IncentiveScreens.TierIcon(this.$tierMeta, this.$size, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
