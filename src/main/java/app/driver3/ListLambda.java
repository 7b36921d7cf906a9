/*
 * Re-renders PaymentUiKt.renderAreaList with a captured item list, selection callback and Modifier
 * when invoked with a Composer and an Integer. Both switch branches make the same call, so the
 * stored mode does not change the result.
 */
package app.driver3;

import java.util.List;

import app.driver.ui.PaymentUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class ListLambda implements Function2 {
    public final List items;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changed;
    public final int mode;

    public ListLambda(List list, Function1 function1, Modifier modifier, int i, int i2) {
        this.mode = i2;
        this.items = list;
        this.onSelect = function1;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit of the stored changed flags is set and the flags pass through
                // updateFlags. The Integer argument is only unboxed, so anything that is not an
                // Integer throws ClassCastException.
                int t = ComposeUtils.updateFlags(this.changed | 1);
                PaymentUiKt.renderAreaList(this.items, this.onSelect, this.modifier, composer, t);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int t2 = ComposeUtils.updateFlags(this.changed | 1);
                PaymentUiKt.renderAreaList(this.items, this.onSelect, this.modifier, composer2, t2);
                return Unit.INSTANCE;
        }
    }
}
