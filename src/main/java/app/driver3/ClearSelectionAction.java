/*
 * A no-argument callback that stores a fixed text into one state holder and then sets a second
 * state holder to false. Both switch branches make the same two writes in the same order, so the
 * result does not depend on kind.
 */
package app.driver3;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSelectionAction implements Function0 {
    public final int kind;
    public final String text;
    public final androidx.compose.runtime.MutableState textState;
    public final androidx.compose.runtime.MutableState flagState;

    public ClearSelectionAction(int kind, String text, androidx.compose.runtime.MutableState textState, androidx.compose.runtime.MutableState flagState) {
        this.kind = kind;
        this.text = text;
        this.textState = textState;
        this.flagState = flagState;
    }

    /**
     * Each call repeats the writes, so invoking it twice leaves the same values; text is written
     * as given, null included.
     */
    @Override
    public final Object invoke() {
        final androidx.compose.runtime.MutableState flagState = this.flagState;
        final String text = this.text;
        final androidx.compose.runtime.MutableState textState = this.textState;
        switch (kind) {
            case 0:
                Set statuses = RideUiKt.activeStatuses;
                textState.setValue(text);
                flagState.setValue(false);
                return Unit.INSTANCE;
            default:
                textState.setValue(text);
                flagState.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
