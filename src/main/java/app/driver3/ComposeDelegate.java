/*
 * Replays one of three composable calls that take two strings, using a stored label, value and
 * changed flags, and picks the callee by kind on each invoke with a Composer and an Integer.
 */
package app.driver3;

import app.ui.details.DetailRow;
import rating.RideRatingScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegate implements Function2 {

    public final int kind;

    public final String label;

    public final String value;

    public final int changedFlags;

    /**
     * Parameter order is label, changed flags, kind, value. Kinds 0 and 1 have their own cases,
     * and any other value renders the title-with-subtitle branch.
     */
    public ComposeDelegate(String str, int i, int i2, String str2) {
        this.kind = i2;
        this.label = str;
        this.value = str2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object maybeComposer, Object maybeInt) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)maybeComposer;
        ((Integer)maybeInt).intValue();
        String str = this.label;
        String str2 = this.value;
        switch (this.kind) {
            case 0:
                // Bit 0 of the stored flags is set before n0.b_2.t; for example, 2 becomes 3.
                int updatedChangedFlags = n0.b_2.t(this.changedFlags | 1);
                RideUiKt.showTripSummary(str, str2, composer, updatedChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updatedChangedFlags2 = n0.b_2.t(this.changedFlags | 1);
                DetailRow.showDetailRow(str, str2, composer, updatedChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updatedChangedFlags3 = n0.b_2.t(this.changedFlags | 1);
                RideRatingScreen.showTitleWithSubtitle(str, str2, composer, updatedChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
