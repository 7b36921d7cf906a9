/*
 * Flips an expanded flag and runs an action, but only when both $readOnly and $showEdit are true.
 * Otherwise invoke does nothing and returns Unit.INSTANCE.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAndRun implements Function0 {
    public final boolean $readOnly;
    public final boolean $showEdit;
    public final androidx.compose.ui.hapticfeedback.HapticFeedback $keyboard;
    public final Function0 $action;
    public final androidx.compose.runtime.MutableState $expanded$delegate;

    public ToggleAndRun(boolean readOnly, boolean showEdit, androidx.compose.ui.hapticfeedback.HapticFeedback keyboard, Function0 action, androidx.compose.runtime.MutableState expanded) {
        $readOnly = readOnly;
        $showEdit = showEdit;
        $keyboard = keyboard;
        $action = action;
        $expanded$delegate = expanded;
    }

    @Override
    public final Object invoke() {
        // If either flag is false, there is no haptic call, no toggle and no action.
        if ($readOnly && $showEdit) {
            O0.Haptics.perform($keyboard, 0);
            // This writes the negation of the current value, so true becomes false. A null value
            // would throw NullPointerException on unboxing.
            $expanded$delegate.setValue(Boolean.valueOf(!((Boolean) $expanded$delegate.getValue()).booleanValue()));
            // The action runs only after the expanded state has been written.
            $action.invoke();
        }
        return Unit.INSTANCE;
    }
}
