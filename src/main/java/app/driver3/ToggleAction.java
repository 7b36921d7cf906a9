/*
 * Writes the negation of the captured flag to VisibilityState.visibleState; e.g. a
 * ToggleAction(true) always writes false, whatever the state holds.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final boolean visible;

    public ToggleAction(boolean z) {
        this.visible = z;
    }

    public final Object invoke() {
        boolean zValue = this.visible;
        Unit unit = Unit.INSTANCE;
        VisibilityState.visibleState.setValue(Boolean.valueOf(!zValue));
        return unit;
    }
}
