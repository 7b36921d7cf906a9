/*
 * Captures an amount, a label, a Function1 and a Function0, then on invoke draws either
 * UiHelpers.AmountScreen or PaymentUiKt.renderPaymentStatusScreen with them and the given
 * Composer. Both targets take the same argument list.
 */
package app.driver3;

import app.driver.ui.PaymentUiKt;
import app.ui.common.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TwoWayLambda implements Function2 {

    public final int kind;

    public final double amount;
    public final String label;
    public final Function1 onFirst;
    public final Function0 onSecond;
    public final int flags;

    /**
     * title is stored as label, navigator as onFirst and action as onSecond. kind 0 picks
     * AmountScreen, while 1 or any other value picks the payment status screen through the default
     * label.
     */
    public TwoWayLambda(double amount, String title, Function1 navigator, Function0 action, int flags, int kind) {
        this.kind = kind;

        this.amount = amount;
        this.label = title;
        this.onFirst = navigator;
        this.onSecond = action;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object r, Object t) {

        int kind = this.kind;

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) r;
        ((Integer) t).intValue();
        switch (kind) {
            case 0:
                // flags with bit 1 set go through n0.b_2.t, so 4 becomes 5.
                int h = n0.b_2.t((this.flags | 1));
                UiHelpers.AmountScreen(this.amount, this.label, this.onFirst,
                        this.onSecond, composer, h);
                return Unit.INSTANCE;
            default:
            case 1:
                int h2 = n0.b_2.t((this.flags | 1));
                PaymentUiKt.renderPaymentStatusScreen(this.amount, this.label, this.onFirst,
                        this.onSecond, composer, h2);
                return Unit.INSTANCE;
        }
    }
}
