/*
 * When given a Composer, calls DriverScreens.ProgressStatusCard again with the title,
 * VerificationStatus, selection flag, click handler, loading flag, animation flag and countdown
 * stored at construction.
 */
package app.driver3;

import app.driver.ui.DriverScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentRequest implements Function2 {
    public final long $countdownMs;
    public final boolean $countdownProgressAnimated;
    public final int $flags;
    public final boolean $isLoading;
    public final VerificationStatus $item;
    public final Function0 $onClick;
    public final boolean $selected;
    public final String $title;

    /**
     * Arguments are stored in the order ProgressStatusCard takes them; z2 and z3 are adjacent
     * booleans, so swapping them would still compile but pass the loading flag as the animation
     * flag.
     */
    public PaymentRequest(String str, VerificationStatus verificationStatus, boolean z, Function0 function0, boolean z2, boolean z3, long j, int i) {
        this.$title = str;
        this.$item = verificationStatus;
        this.$selected = z;
        this.$onClick = function0;
        this.$isLoading = z2;
        this.$countdownProgressAnimated = z3;
        this.$countdownMs = j;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the flags is set before updateChangedFlags, so a $flags of 4 arrives as 5.
        DriverScreens.ProgressStatusCard(this.$title, this.$item, this.$selected, this.$onClick, this.$isLoading, this.$countdownProgressAnimated, this.$countdownMs, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
