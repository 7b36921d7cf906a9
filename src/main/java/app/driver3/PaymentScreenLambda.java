/*
 * Re-invokes DetailRow.Content with the Composer it is called with. It passes a captured wallet
 * operation, amount, three strings, date, optional extra amount and click callback.
 */
package app.driver3;

import java.util.Date;

import app.ui.details.DetailRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class PaymentScreenLambda implements Function2 {
    public final WalletOperation operation;
    public final double amount;
    public final String title;
    public final String subtitle;
    public final String note;
    public final Date date;
    /**
     * Boxed and so possibly null, unlike amount, which is a primitive double.
     */
    public final Double extraAmount;
    public final Function0 onClick;
    public final int changed;

    public PaymentScreenLambda(WalletOperation walletOperation, double d, String str, String str2, String str3, Date date, Double d2, Function0 function0, int i) {
        this.operation = walletOperation;
        this.amount = d;
        this.title = str;
        this.subtitle = str2;
        this.note = str3;
        this.date = date;
        this.extraAmount = d2;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the stored changed flags reach the call, with their lowest bit set and run through
        // updateFlags; the Integer argument is unboxed and discarded.
        int t = ComposeUtils.updateFlags(this.changed | 1);
        DetailRow.Content(this.operation, this.amount, this.title, this.subtitle, this.note, this.date, this.extraAmount, this.onClick, composer, t);
        return Unit.INSTANCE;
    }
}
