package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls $callback.a with an argument chosen by $tag, then runs $action.
 */
public final class DelayedAction implements Function0 {
    public final int $tag;
    public final O0.a_2 $callback;
    public final Function0 $action;

    /**
     * The tag comes last, after the callback and the action.
     */
    public DelayedAction(O0.a_2 callback, Function0 function0, int i) {
        this.$tag = i;
        this.$callback = callback;
        this.$action = function0;
    }

    @Override
    public final Object invoke() {
        // Only tag 3 passes 0; tags 0 to 2, 4, 5 and any other value pass 9. The call on $callback
        // always comes before $action, so if it throws, $action does not run.
        switch (this.$tag) {
            case 0:
                O0.a_2 keyboardController = this.$callback;
                Function0 function0 = this.$action;
                keyboardController.a(9);
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                O0.a_2 keyboardController2 = this.$callback;
                Function0 function02 = this.$action;
                keyboardController2.a(9);
                function02.invoke();
                return Unit.INSTANCE;
            case 2:
                O0.a_2 keyboardController3 = this.$callback;
                Function0 function03 = this.$action;
                keyboardController3.a(9);
                function03.invoke();
                return Unit.INSTANCE;
            case 3:
                O0.a_2 keyboardController4 = this.$callback;
                Function0 function04 = this.$action;
                keyboardController4.a(0);
                function04.invoke();
                return Unit.INSTANCE;
            case 4:
                O0.a_2 keyboardController5 = this.$callback;
                Function0 function05 = this.$action;
                keyboardController5.a(9);
                function05.invoke();
                return Unit.INSTANCE;
            case 5:
                O0.a_2 keyboardController6 = this.$callback;
                Function0 function06 = this.$action;
                keyboardController6.a(9);
                function06.invoke();
                return Unit.INSTANCE;
            default:
                O0.a_2 keyboardController7 = this.$callback;
                Function0 function07 = this.$action;
                keyboardController7.a(9);
                function07.invoke();
                return Unit.INSTANCE;
        }
    }
}
