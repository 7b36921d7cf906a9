/*
 * Captures every argument of DriverProfileContent (a close callback, an item list, a DriverWorld,
 * a selection callback, eleven no-argument actions and two change masks) in a Function2, so the
 * screen can be drawn again later from a Composer alone. invoke casts the first argument to a
 * Composer, passes each captured value through in the same order and returns Unit.
 */
package app.driver3;

import com.seltetix.core.models.DriverWorld;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DriverScreenInvoker implements Function2 {

    public final Function0 onClose;
    public final List items;
    public final DriverWorld world;
    public final Function1 onSelect;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final Function0 eighthAction;
    public final Function0 ninthAction;
    public final Function0 tenthAction;
    public final Function0 eleventhAction;
    /**
     * First change mask; invoke sets its lowest bit before passing it through n0.b_2.t.
     */
    public final int changed;
    /**
     * Second change mask, passed through n0.b_2.t as stored, without the lowest bit forced on.
     */
    public final int changedExtra;

    /**
     * Parameter order follows DriverProfileContent's. The eleven actions share the type Function0,
     * so swapping two of them still compiles and quietly hands each action to the wrong parameter.
     */
    public DriverScreenInvoker(Function0 onClose, List items, DriverWorld world, Function1 onSelect,
        Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction,
        Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, Function0 eighthAction,
        Function0 ninthAction, Function0 tenthAction, Function0 eleventhAction,
        int changed, int changedExtra) {
        this.onClose = onClose;
        this.items = items;
        this.world = world;
        this.onSelect = onSelect;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.tenthAction = tenthAction;
        this.eleventhAction = eleventhAction;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    /**
     * The Integer argument is cast and null-checked with getClass only; its value is never used.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // Only the first mask gets bit 0: a changed of 6 becomes 7, while a changedExtra of 6
        // stays 6.
        int mask = n0.b_2.t(changed | 1);
        int mask2 = n0.b_2.t(changedExtra);
        DriverProfileScreenKt.DriverProfileContent(onClose,
                items,
                world,
                onSelect,
                firstAction,
                secondAction,
                thirdAction,
                fourthAction,
                fifthAction,
                sixthAction,
                seventhAction,
                eighthAction,
                ninthAction,
                tenthAction,
                eleventhAction,
                composer,
                mask,
                mask2);
        return Unit.INSTANCE;
    }
}
