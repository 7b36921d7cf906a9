/*
 * Packs the arguments of one of thirteen composable calls into three untyped slots, together with
 * a kind and a changed-flags value, so the call can be replayed later through Function2 with a
 * Composer and an Integer. The constructors differ only in which parameter lands in which slot.
 * invoke switches on kind and casts the slots back to the types that callee expects. Nothing
 * checks this pairing at construction, so a kind built with mismatched slot types fails only when
 * invoke runs, with a ClassCastException.
 */
package app.driver3;

import app.driver.ui.DriverUiHelpers2;
import app.driver.ui.PaymentUiKt;
import app.driver.ui.RideUiUtils;
import app.driver3.PaymentItem;
import app.ui.common.DateScreens;
import app.ui.common.UiHelpers;
import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.Quest;
import com.seltetix.core.models.QuestProgress;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeAction implements Function2 {

    /**
     * Selects the callee in invoke: each value from 0 to 11 has its own case, and any other value,
     * including a negative one, falls to the default renderRetryCard branch.
     */
    public final int kind;

    public final int changedFlags;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Stores obj in first, function0 in second and str in third. This layout fits kinds 2 and 3,
     * which read first as the item or icon, second as the callback and third as the text.
     */
    public ComposeAction(Object obj, String str, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = function0;
        this.third = str;
        this.changedFlags = i;
    }

    /**
     * Always builds kind 1, with the slots laid out for DateRowContent: the Double in second, the
     * content lambda in first and the click callback in third.
     */
    public ComposeAction(Double d, Function2 function2, Function0 function0, int i) {
        this.kind = 1;
        this.second = d;
        this.first = function2;
        this.third = function0;
        this.changedFlags = i;
    }

    /**
     * Stores str in third and the two objects in first and second, in that order; kind 0, for
     * example, needs first to be an Integer and second a Double.
     */
    public ComposeAction(String str, Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.third = str;
        this.first = obj;
        this.second = obj2;
        this.changedFlags = i;
    }

    /**
     * Fills first, second and third in parameter order; here the changed flags come first and the
     * kind second.
     */
    public ComposeAction(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object maybeComposer, Object boxedInt) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)maybeComposer;
        Integer num = (Integer)boxedInt;
        switch (this.kind) {
            case 0:
                // The Integer argument is only unboxed and its value is ignored, but a null there
                // throws before anything renders.
                num.intValue();
                // Every case forces bit 0 of the stored flags on before n0.b_2.t, so stored 4
                // becomes 5 and stored 5 stays 5.
                int updatedChangedFlags = n0.b_2.t(this.changedFlags | 1);
                RideUiKt.showMetricsRow((Integer)this.first, (Double)this.second, (String)this.third, composer, updatedChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                int updatedChangedFlags2 = n0.b_2.t(this.changedFlags | 1);
                Function2 content = (Function2)this.first;
                Function0 onClick = (Function0)this.third;
                DateScreens.DateRowContent((Double)this.second, content, onClick, composer, updatedChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int updatedChangedFlags3 = n0.b_2.t(this.changedFlags | 1);
                UiHelpers.ActionItem((PaymentItem)this.first, (String)this.third, (Function0)this.second, composer, updatedChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int updatedChangedFlags4 = n0.b_2.t(this.changedFlags | 1);
                DriverUiHelpers2.LabelWithValue((androidx.compose.ui.graphics.vector.ImageVector)this.first, (String)this.third, (Function0)this.second, composer, updatedChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                int updatedChangedFlags5 = n0.b_2.t(this.changedFlags | 1);
                PaymentUiKt.renderOtpVerificationScreen((Function3)this.first, (Function1)this.second, (Function0)this.third, composer, updatedChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                int updatedChangedFlags6 = n0.b_2.t(this.changedFlags | 1);
                // The string in third is passed before the string in first, followed by the icon
                // from second.
                ShipmentScreens.LabeledText((String)this.third, (String)this.first, (androidx.compose.ui.graphics.vector.ImageVector)this.second, composer, updatedChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                int updatedChangedFlags7 = n0.b_2.t(this.changedFlags | 1);
                ShipmentScreens.ShipmentDetailScreen((String)this.third, (LatLng)this.first, (Function0)this.second, composer, updatedChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                int updatedChangedFlags8 = n0.b_2.t(this.changedFlags | 1);
                DriverUiHelpers2.DriverMainScreen((Function0)this.first, (Function1)this.second, (Function1)this.third, composer, updatedChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                num.getClass();
                int updatedChangedFlags9 = n0.b_2.t(this.changedFlags | 1);
                PaymentUiKt.renderQuestCard((Quest)this.first, (QuestProgress)this.second, (androidx.compose.ui.Modifier)this.third, composer, updatedChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                int updatedChangedFlags10 = n0.b_2.t(this.changedFlags | 1);
                RideUiUtils.SettingsScreen((Function0)this.first, (Function0)this.second, (Function0)this.third, composer, updatedChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                num.getClass();
                int updatedChangedFlags11 = n0.b_2.t(this.changedFlags | 1);
                Integer num2 = (Integer)this.first;
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier)this.second;
                // third goes first here, followed by the Integer from first and the Modifier from
                // second.
                SearchIndicators.SearchingArea((String)this.third, num2, modifier2, composer, updatedChangedFlags11);
                return Unit.INSTANCE;
            case 11:
                num.getClass();
                int updatedChangedFlags12 = n0.b_2.t(this.changedFlags | 1);
                Function1 onChange = (Function1)this.second;
                Function0 onBack2 = (Function0)this.third;
                EarningsComponentsKt.WalletScreen((Function0)this.first, onChange, onBack2, composer, updatedChangedFlags12);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int updatedChangedFlags13 = n0.b_2.t(this.changedFlags | 1);
                // Reached for any kind outside 0 to 11: third supplies the text, and first and
                // second supply the two callbacks in that order.
                PaymentUiKt.renderRetryCard((String)this.third, (Function0)this.first, (Function0)this.second, composer, updatedChangedFlags13);
                return Unit.INSTANCE;
        }
    }
}
