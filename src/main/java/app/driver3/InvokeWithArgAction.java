/*
 * Adapts a one-argument callback to a no-argument action by invoking it with a stored String and
 * returning Unit.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithArgAction implements Function0 {
    public final Function1 callback;
    public final int kind;
    public final String argument;

    public InvokeWithArgAction(Function1 callback, String argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // The three branches are identical, so kind has no effect: every value leads to
        // callback.invoke(argument).
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
