/*
 * A no-argument callback that writes a fixed string into a Compose MutableState when invoked. The
 * text and the state are captured at construction, and every kind performs the same write.
 */
package app.driver3;

import java.util.Set;

import kotlin.Unit;

public final class StringSetter implements kotlin.jvm.functions.Function0 {
    /**
     * Each invoke replaces this state's value with text, so calls after the first leave the value
     * the same.
     */
    public final androidx.compose.runtime.MutableState state;
    public final int kind;
    public final String text;

    public StringSetter(String text, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        String newValue = this.text;
        androidx.compose.runtime.MutableState state = this.state;
        switch (this.kind) {
            case 0: {
                state.setValue(newValue);
                return Unit.INSTANCE;
            }
            case 1: {
                state.setValue(newValue);
                return Unit.INSTANCE;
            }
            default: {
                Set activeStatuses = RideUiKt.activeStatuses;
                state.setValue(newValue);
                return Unit.INSTANCE;
            }
        }
    }
}
