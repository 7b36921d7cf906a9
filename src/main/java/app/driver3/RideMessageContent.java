/*
 * A two-argument composable callback that re-invokes one of five composables with a captured
 * model, a Boolean flag and the captured changed mask, chosen by kind. Kinds 0 to 3 cast the model
 * to a chat message, an earnings record, a ride offer or a list entry. Kind 4, set by the second
 * constructor, and any other value treat the model as content passed to the app theme. Every
 * branch ORs 1 into the mask and passes it through n0.b_2.t first.
 */
package app.driver3;

import app.theme.Theme;
import app.ui.ChatScreen;
import app.ui.DriverPanels;

import com.seltetix.core.models.ChatMessage;
import com.seltetix.core.models.DriverEarnings;
import com.seltetix.core.models.RideOffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RideMessageContent implements Function2 {
    public final int kind;
    public final Object $model;
    public final boolean $flag;
    public final int $$changed;

    /**
     * The third argument is the changed mask and the fourth is the kind, in that order, so
     * swapping them selects the wrong branch.
     */
    public RideMessageContent(Object o, boolean z, int i, int i1) {
        this.kind = i1;
        this.$model = o;
        this.$flag = z;
        this.$$changed = i;
    }

    public RideMessageContent(boolean z, v0.b_2 content, int i) {
        this.kind = 4;
        this.$flag = z;
        this.$model = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        Integer num = (Integer) o1;
        switch (kind) {
            case 0:
                {
                    // The incoming Integer is unboxed but its value is not used; the flags come
                    // from the stored mask instead.
                    num.intValue();
                    int changedFlags = n0.b_2.t(this.$$changed | 1);
                    ChatScreen.MessageBubble((ChatMessage) this.$model, this.$flag, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    num.intValue();
                    int changedFlags = n0.b_2.t(this.$$changed | 1);
                    DriverPanels.EarningsCard((DriverEarnings) this.$model, this.$flag, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    num.intValue();
                    int changedFlags = n0.b_2.t(this.$$changed | 1);
                    DriverMapKt.RideOfferRow((RideOffer) this.$model, this.$flag, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    num.intValue();
                    int changedFlags = n0.b_2.t(this.$$changed | 1);
                    ListEntryViews.EntryRow((ListEntry) this.$model, this.$flag, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    num.getClass();
                    int changedFlags = n0.b_2.t(this.$$changed | 1);
                    v0.b_2 content = (v0.b_2) this.$model;
                    Theme.AppTheme(this.$flag, content, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
