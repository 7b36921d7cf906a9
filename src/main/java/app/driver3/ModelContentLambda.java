/*
 * Holds one model object and a flags value and, on invoke, passes them with the given Composer to
 * one of six composables chosen by kind: a list card, settings screen, ad banner, message bubble,
 * transaction row or notification item. Each branch casts the model to that composable's parameter
 * type and sets bit 1 in flags before n0.b_2.t.
 */
package app.driver3;

import com.seltetix.core.models.Ad;
import com.seltetix.core.models.Notification;
import com.seltetix.core.models.SupportMessage;
import com.seltetix.core.models.Transaction;

import app.driver.ui.DriverUiHelpers;
import app.driver.ui.DriverUiHelpers2;
import app.driver.ui.RideScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

// Restart lambda for composables that take a single model; kind selects the composable.
public final class ModelContentLambda implements Function2 {

    public final int kind;

    public final Object model;
    public final int flags;

    /**
     * The model must match kind: StatItem for 0, a Function4 for 1, Ad for 2, SupportMessage for
     * 3, Transaction for 4, and Notification for 5 or any other value; a mismatch throws
     * ClassCastException in invoke.
     */
    public ModelContentLambda(Object model, int flags, int kind) {
        this.kind = kind;

        this.model = model;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object r, Object t) {

        int kind = this.kind;

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) r;
        ((Integer) t).intValue();
        switch (kind) {
            case 0:
                int h = n0.b_2.t((this.flags | 1));
                DriverUiHelpers2.ListItemCard((StatItem) this.model, composer, h);
                return Unit.INSTANCE;
            case 1:
                int h2 = n0.b_2.t((this.flags | 1));
                RideScreens.SettingsScreen((Function4) this.model, composer, h2);
                return Unit.INSTANCE;
            case 2:
                int h3 = n0.b_2.t((this.flags | 1));
                DriverProfileScreenKt.ProfileAdBanner((Ad) this.model, composer, h3);
                return Unit.INSTANCE;
            case 3:
                int h4 = n0.b_2.t((this.flags | 1));
                ChatComponents.MessageBubble((SupportMessage) this.model, composer, h4);
                return Unit.INSTANCE;
            case 4:
                int h5 = n0.b_2.t((this.flags | 1));
                EarningsComponentsKt.TransactionRow((Transaction) this.model, composer, h5);
                return Unit.INSTANCE;
            // Any kind outside 0 to 5 falls here and is treated as 5.
            default:
            case 5:
                int h6 = n0.b_2.t((this.flags | 1));
                DriverUiHelpers.NotificationItem((Notification) this.model, composer, h6);
                return Unit.INSTANCE;
        }
    }
}
