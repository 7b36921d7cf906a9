/*
 * Replays one of two composables with captured arguments when invoked with a Composer. Mode 0
 * calls DateScreens.AmountSelector with a list, an amount and a selection callback. Mode 1 calls
 * EarningsComponentsKt.BalanceCard with an amount, a nullable Double and a click callback.
 */
package app.driver3;

import java.util.List;

import app.ui.common.DateScreens;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class ContentLambda3 implements Function2 {
    /**
     * Holds the List in mode 0 and the boxed Double in mode 1; the constructor that was used
     * decides which.
     */
    public final Object data;
    public final double amount;
    public final Function callback;
    public final int changed;
    public final int mode;

    public ContentLambda3(List list, double d2, Function1 function1, int i) {
        this.mode = 0;
        this.data = list;
        this.amount = d2;
        this.callback = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch sets the lowest bit of the stored changed flags before updateFlags
                // and uses the Integer argument only to unbox it.
                int t = ComposeUtils.updateFlags(this.changed | 1);
                DateScreens.AmountSelector((List) this.data, this.amount, (Function1) this.callback, composer, t);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int t2 = ComposeUtils.updateFlags(this.changed | 1);
                EarningsComponentsKt.BalanceCard(this.amount, (Double) this.data, (Function0) this.callback, composer2, t2);
                return Unit.INSTANCE;
        }
    }

    public ContentLambda3(double d2, Double d3, Function0 function0, int i) {
        this.mode = 1;
        this.amount = d2;
        this.data = d3;
        this.callback = function0;
        this.changed = i;
    }
}
