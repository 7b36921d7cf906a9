/*
 * Replays one of four composable calls whose five captured arguments are spread over slots named
 * first to fifth, with second always a String. Each constructor fixes its own kind, from 0 to 3,
 * and places its parameters so that invoke can cast the slots back for that callee. Kind 3 is
 * served by the default branch.
 */
package app.driver3;

import com.seltetix.core.models.Ride;
import app.ui.details.DetailRow;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.driver.ui.RideScreens;

public final class ComposeEventHandler implements Function2 {

    public final int kind;

    public final int changedFlags;

    public final String second;

    public final Object first;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    /**
     * Kind 0 stores function0 in fifth, but invoke passes fifth ahead of third and fourth, so the
     * three callbacks reach showPassengerCard in constructor order.
     */
    public ComposeEventHandler(Ride ride, String str, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 0;
        this.first = ride;
        this.second = str;
        this.fifth = function0;
        this.third = function02;
        this.fourth = function03;
        this.changedFlags = i;
    }

    /**
     * Kind 1 stores five strings; invoke passes them as second, first, fifth, third, fourth, which
     * restores the constructor order from str to str5.
     */
    public ComposeEventHandler(String str, String str2, String str3, String str4, String str5, int i) {
        this.kind = 1;
        this.second = str;
        this.first = str2;
        this.fifth = str3;
        this.third = str4;
        this.fourth = str5;
        this.changedFlags = i;
    }

    /**
     * Kind 2 keeps the list in first, the Function0 in fifth and the Function1 in fourth;
     * SelectionSheet receives them as str, list, str2, function0, function1.
     */
    public ComposeEventHandler(String str, List list, String str2, Function0 function0, Function1 function1, int i) {
        this.kind = 2;
        this.second = str;
        this.first = list;
        this.third = str2;
        this.fifth = function0;
        this.fourth = function1;
        this.changedFlags = i;
    }

    /**
     * Kind 3 keeps every parameter in slot order, with the callback last in fifth.
     */
    public ComposeEventHandler(androidx.compose.ui.graphics.vector.ImageVector iconSource, String str, String str2, String str3, Function0 function0, int i) {
        this.kind = 3;
        this.first = iconSource;
        this.second = str;
        this.third = str2;
        this.fourth = str3;
        this.fifth = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object maybeComposer, Object maybeInt) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)maybeComposer;
        ((Integer)maybeInt).intValue();
        switch (this.kind) {
            case 0:
                int updatedChangedFlags = n0.b_2.t(this.changedFlags | 1);
                RideUiKt.showPassengerCard((Ride)this.first, this.second, (Function0)this.fifth, (Function0)this.third, (Function0)this.fourth, composer, updatedChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updatedChangedFlags2 = n0.b_2.t(this.changedFlags | 1);

                DetailRow.DetailValueRow(this.second, (String)this.first, (String)this.fifth, (String)this.third, (String)this.fourth, composer, updatedChangedFlags2);

                return Unit.INSTANCE;
            case 2:
                int updatedChangedFlags3 = n0.b_2.t(this.changedFlags | 1);
                RideScreens.SelectionSheet(this.second, (List)this.first, (String)this.third, (Function0)this.fifth, (Function1)this.fourth, composer, updatedChangedFlags3);
                return Unit.INSTANCE;
            default:
                int updatedChangedFlags4 = n0.b_2.t(this.changedFlags | 1);
                RideScreens.IconActionCard((androidx.compose.ui.graphics.vector.ImageVector)this.first, this.second, (String)this.third, (String)this.fourth, (Function0)this.fifth, composer, updatedChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
