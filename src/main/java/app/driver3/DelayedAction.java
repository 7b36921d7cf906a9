/*
 * Wraps an action so that calling it first triggers haptic feedback through Haptics.perform and
 * then runs the action. $tag only chooses the value passed to perform: 0 for tag 3, 9 for every
 * other tag. The feedback object and the action are fixed at construction.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedAction implements Function0 {
    public final int $tag;
    /**
     * Holds the HapticFeedback that every branch hands to Haptics.perform; the locals below name
     * it keyboardController.
     */
    public final androidx.compose.ui.hapticfeedback.HapticFeedback $callback;
    public final Function0 $action;

    public DelayedAction(androidx.compose.ui.hapticfeedback.HapticFeedback callback, Function0 function0, int i) {
        this.$tag = i;
        this.$callback = callback;
        this.$action = function0;
    }

    @Override
    public final Object invoke() {
        // The branches differ only in the second argument to Haptics.perform; tags 0, 1, 2, 4, 5
        // and any other value all pass 9.
        switch (this.$tag) {
            case 0:
                androidx.compose.ui.hapticfeedback.HapticFeedback keyboardController = this.$callback;
                Function0 function0 = this.$action;
                // Feedback comes first; if perform throws, the action is never run.
                O0.Haptics.perform(keyboardController, 9);
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                androidx.compose.ui.hapticfeedback.HapticFeedback keyboardController2 = this.$callback;
                Function0 function02 = this.$action;
                O0.Haptics.perform(keyboardController2, 9);
                function02.invoke();
                return Unit.INSTANCE;
            case 2:
                androidx.compose.ui.hapticfeedback.HapticFeedback keyboardController3 = this.$callback;
                Function0 function03 = this.$action;
                O0.Haptics.perform(keyboardController3, 9);
                function03.invoke();
                return Unit.INSTANCE;
            case 3:
                androidx.compose.ui.hapticfeedback.HapticFeedback keyboardController4 = this.$callback;
                Function0 function04 = this.$action;
                // This is the only branch that passes 0 instead of 9.
                O0.Haptics.perform(keyboardController4, 0);
                // The action's return value is dropped and Unit is returned.
                function04.invoke();
                return Unit.INSTANCE;
            case 4:
                androidx.compose.ui.hapticfeedback.HapticFeedback keyboardController5 = this.$callback;
                Function0 function05 = this.$action;
                O0.Haptics.perform(keyboardController5, 9);
                function05.invoke();
                return Unit.INSTANCE;
            case 5:
                androidx.compose.ui.hapticfeedback.HapticFeedback keyboardController6 = this.$callback;
                Function0 function06 = this.$action;
                O0.Haptics.perform(keyboardController6, 9);
                function06.invoke();
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.hapticfeedback.HapticFeedback keyboardController7 = this.$callback;
                Function0 function07 = this.$action;
                O0.Haptics.perform(keyboardController7, 9);
                function07.invoke();
                return Unit.INSTANCE;
        }
    }
}
