/*
 * Gives haptic feedback and then updates a history filter held in a Compose state. Kind 0 flips a
 * boolean; kinds 1 to 4 store "all", "completed", "cancelled" or "week"; any other kind stores
 * "month".
 */
package app.driver3;

import app.ui.common.DateScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HistoryFilterSetter implements Function0 {
    public final int kind;
    public final androidx.compose.ui.hapticfeedback.HapticFeedback navigator;
    /**
     * This holds a Boolean for kind 0 and a String for every other kind.
     */
    public final androidx.compose.runtime.MutableState filter;

    public HistoryFilterSetter(androidx.compose.ui.hapticfeedback.HapticFeedback navigator, androidx.compose.runtime.MutableState filter, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        androidx.compose.ui.hapticfeedback.HapticFeedback keyboardController = this.navigator;
        androidx.compose.runtime.MutableState filter = this.filter;
        switch (this.kind) {
            case 0: {
                // Feedback comes before the write in every branch, and 9 is passed as is.
                O0.Haptics.perform(keyboardController, 9);
                // The current value is read through DateScreens.getBooleanValue and its negation
                // is stored, so two calls restore the starting value.
                filter.setValue(!DateScreens.getBooleanValue(filter));
                Unit u = Unit.INSTANCE;
                return u;
            }
            case 1: {
                O0.Haptics.perform(keyboardController, 9);
                filter.setValue("all");
                Unit u2 = Unit.INSTANCE;
                return u2;
            }
            case 2: {
                O0.Haptics.perform(keyboardController, 9);
                filter.setValue("completed");
                Unit u3 = Unit.INSTANCE;
                return u3;
            }
            case 3: {
                O0.Haptics.perform(keyboardController, 9);
                filter.setValue("cancelled");
                Unit u4 = Unit.INSTANCE;
                return u4;
            }
            case 4: {
                O0.Haptics.perform(keyboardController, 9);
                filter.setValue("week");
                Unit u5 = Unit.INSTANCE;
                return u5;
            }
            // Any kind outside 0 to 4, including negative values, stores "month".
            default: {
                O0.Haptics.perform(keyboardController, 9);
                filter.setValue("month");
                Unit u6 = Unit.INSTANCE;
                return u6;
            }
        }
    }
}
