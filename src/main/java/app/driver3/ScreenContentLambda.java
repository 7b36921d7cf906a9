/*
 * Keeps an icon, title, subtitle, two millisecond values and a click callback, and on invoke
 * passes them with the given Composer to DriverMapKt2.RideActionButton along with two flag words.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final androidx.compose.ui.graphics.vector.ImageVector screenState;
    public final String title;
    public final String subtitle;
    public final long startMillis;
    public final long endMillis;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The ImageVector is held in the field named screenState; startMillis and endMillis keep that
     * order as the fourth and fifth RideActionButton arguments.
     */
    public ScreenContentLambda(androidx.compose.ui.graphics.vector.ImageVector screenState, String title, String subtitle, long startMillis, long endMillis, Function0 onClick, int changedFlags, int defaultFlags) {
        this.screenState = screenState;
        this.title = title;
        this.subtitle = subtitle;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object r, Object t) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) r;
        ((Integer) t).intValue();
        // changedFlags, not defaultFlags, gets bit 1 before n0.b_2.t; defaultFlags is passed last,
        // untouched.
        int h = n0.b_2.t((this.changedFlags | 1));
        int defaultFlags = this.defaultFlags;
        Function0 function0 = this.onClick;
        DriverMapKt2.RideActionButton(this.screenState, this.title, this.subtitle, this.startMillis, this.endMillis, function0, composer, h, defaultFlags);
        return Unit.INSTANCE;
    }
}
