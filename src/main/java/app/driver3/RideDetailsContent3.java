/*
 * Restart body that redraws RideUiKt.showRideCard with fifteen captured values, from the ride to
 * the onDone callback, followed by the Composer and two flag words. The constructor stores the
 * values unchanged, and invoke passes them in the same order showRideCard takes them.
 */
package app.driver3;

import app.theme.ThemeColors;
import com.seltetix.core.models.Ride;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import n0.b_2;
import androidx.compose.runtime.Composer;
import Z0.u0_2;

public final class RideDetailsContent3 implements Function2 {

    public final Ride ride;

    public final PixelActiveRideSummaryState session;

    /**
     * Holds a ThemeColors value, passed third to showRideCard.
     */
    public final ThemeColors locationState;

    public final u0_2 mapState;

    public final Function1 onSelect;

    public final Function0 onBack;

    public final Function0 onCancel;

    public final Function0 onRetry;

    public final Function0 onCall;

    public final Function0 onChat;

    public final Function0 onPay;

    /**
     * Boxed, so rating and fare can hold null; they reach showRideCard unchanged.
     */
    public final Integer rating;

    public final Double fare;

    public final boolean showMap;

    public final Function0 onDone;

    public final int changedFlags;

    /**
     * Passed through b_2.t as it is, without the | 1 applied to changedFlags.
     */
    public final int defaultFlags;

    public RideDetailsContent3(Ride ride, PixelActiveRideSummaryState pixelActiveRideSummaryState, ThemeColors themeColors, u0_2 sheetState, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Integer num, Double d, boolean z, Function0 function07, int i, int i2) {
        this.ride = ride;
        this.session = pixelActiveRideSummaryState;
        this.locationState = themeColors;
        this.mapState = sheetState;
        this.onSelect = function1;
        this.onBack = function0;
        this.onCancel = function02;
        this.onRetry = function03;
        this.onCall = function04;
        this.onChat = function05;
        this.onPay = function06;
        this.rating = num;
        this.fare = d;
        this.showMap = z;
        this.onDone = function07;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, changedFlags 8 goes in as 9, while defaultFlags 8 goes in as 8.
        RideUiKt.showRideCard(ride, session, locationState, mapState, onSelect, onBack, onCancel, onRetry, onCall, onChat, onPay, rating, fare, showMap, onDone, composer, b_2.t(changedFlags | 1), b_2.t(defaultFlags));
        return Unit.INSTANCE;
    }
}
