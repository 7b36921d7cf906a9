/*
 * Captures the arguments of either RideUiKt.showActionButtons or DateScreens.LabeledActionRow and,
 * when invoked with a Composer, repeats that call. first and second are stored as Object so one
 * pair of fields can hold either two Function0 callbacks or two Strings; invoke casts them back
 * according to kind.
 */
package app.driver3;

import app.ui.common.DateScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by two composables; the constructor used decides the kind.
public final class FormLambda implements Function2 {

    public final int kind;

    public final Object first;
    public final Object second;
    public final int value;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    /**
     * Sets kind 0, so first and second always hold Function0 values here and the casts in case 0
     * succeed.
     */
    public FormLambda(Function0 onClick, Function0 first, Function0 second, boolean enabled, int value, int flags) {
        this.kind = 0;
        this.onClick = onClick;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.value = value;
        this.flags = flags;
    }

    /**
     * Sets kind 1, storing the Strings in first and second and the action in onClick.
     */
    public FormLambda(String title, String subtitle, int value, boolean enabled, Function0 action, int flags) {
        this.kind = 1;
        this.first = title;
        this.second = subtitle;
        this.value = value;
        this.enabled = enabled;
        this.onClick = action;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object r, Object t) {

        int kind = this.kind;

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) r;
        ((Integer) t).intValue();
        switch (kind) {
            case 0:
                // Here value, not flags, receives bit 1 before n0.b_2.t, and flags goes to
                // showActionButtons unchanged as its last argument.
                int h2 = n0.b_2.t((this.value | 1));
                boolean enabled = this.enabled;
                int flags = this.flags;
                RideUiKt.showActionButtons(this.onClick, (Function0) this.first, (Function0) this.second, enabled, composer, h2, flags);
                return Unit.INSTANCE;
            default:
            case 1:
                int h4 = n0.b_2.t((this.flags | 1));
                boolean isEnabled = this.enabled;
                Function0 action = this.onClick;
                DateScreens.LabeledActionRow((String) this.first, (String) this.second, this.value, isEnabled, action, composer, h4);
                return Unit.INSTANCE;
        }
    }
}
