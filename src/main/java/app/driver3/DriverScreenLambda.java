/*
 * Holds every argument of DriverMapKt2.DriverWorldPanel and repeats that call when invoked with a
 * Composer, so the panel can be drawn again with the same driver, list, coordinates, flags and
 * callbacks. The second invoke argument is unboxed and discarded. Both int fields go through
 * n0.b_2.t after the panel arguments: flags with bit 1 set, and changedFlags as given.
 */
package app.driver3;

import com.seltetix.core.models.DriverWorld;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DriverScreenLambda implements Function2 {

    public final boolean enabled;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function0 onOpenMenu;
    public final Function0 onSettings;
    public final DriverWorld driver;
    public final List items;
    public final Function1 onSelect;
    public final double latitude;
    public final double longitude;
    public final DriverEarningsSummary mapState;
    public final boolean flagA;
    public final Function0 onDialog;
    public final boolean flagC;
    public final Function0 onAlt;
    public final Function0 onExtra;
    public final boolean flagF;
    public final Function0 onLast;
    public final int flags;
    public final int changedFlags;

    /**
     * Arguments must keep the order DriverWorldPanel expects: the eighteen panel values first,
     * then flags and changedFlags. Eight of them are Function0, so swapping two callbacks would
     * still compile but wire the wrong action.
     */
    public DriverScreenLambda(boolean enabled, Function0 onBack, Function0 onRefresh, Function0 onOpenMenu,
                              Function0 onSettings,
                              DriverWorld driver, List items, Function1 onSelect, double latitude, double longitude,
                              DriverEarningsSummary mapState, boolean flagA, Function0 onDialog, boolean flagC,
                              Function0 onAlt, Function0 onExtra, boolean flagF, Function0 onLast, int flags,
                              int changedFlags) {
        this.enabled = enabled;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onOpenMenu = onOpenMenu;
        this.onSettings = onSettings;
        this.driver = driver;
        this.items = items;
        this.onSelect = onSelect;
        this.latitude = latitude;
        this.longitude = longitude;
        this.mapState = mapState;
        this.flagA = flagA;
        this.onDialog = onDialog;
        this.flagC = flagC;
        this.onAlt = onAlt;
        this.onExtra = onExtra;
        this.flagF = flagF;
        this.onLast = onLast;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object r, Object t) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) r;
        ((Integer) t).intValue();
        // Only flags gets bit 1 set; changedFlags is handed to n0.b_2.t unchanged, so flags 0
        // yields 1 while changedFlags 0 stays 0.
        int h = ((this.flags | 1));
        int i2 = this.changedFlags;
        boolean z = this.flagF;
        Function0 function0 = this.onLast;
        // The Composer goes after the eighteen captured values and before the two n0.b_2.t
        // results, matching the stored argument order.
        DriverMapKt2.DriverWorldPanel(this.enabled, this.onBack, this.onRefresh, this.onOpenMenu,
                this.onSettings, this.driver, this.items,
                this.onSelect, this.latitude, this.longitude, this.mapState, this.flagA, this.onDialog,
                this.flagC, this.onAlt, this.onExtra, z, function0, composer, n0.b_2.t(h), n0.b_2.t(i2));
        return Unit.INSTANCE;
    }
}
