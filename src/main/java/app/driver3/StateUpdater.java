/*
 * Updates two captured MutableState holders in one step when invoked, the update chosen by kind;
 * the value types each holder must carry differ per kind.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdater implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState first;
    public final androidx.compose.runtime.MutableState second;

    public StateUpdater(int i, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.kind = i;
        this.first = mutableState;
        this.second = mutableState2;
    }

    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Kinds 0 and 1 only write, so they work whatever the holders held before.
            case 0:
                this.first.setValue("");
                this.second.setValue(Boolean.FALSE);
                return unit;
            case 1:
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(Boolean.TRUE);
                return unit;
            // Kind 2 needs a Boolean in first and a Number in second; e.g. false and 3 become true
            // and 4. Other contents throw ClassCastException, and null throws
            // NullPointerException.
            case 2:
                androidx.compose.runtime.MutableState mutableState = this.first;
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                androidx.compose.runtime.MutableState mutableState2 = this.second;
                mutableState2.setValue(((Number) mutableState2.getValue()).intValue() + 1);
                return unit;
            default:
                // second receives the decimal text of that int, e.g. 42 becomes "42".
                String text = String.valueOf((int) g0.a_2.h(this.first));
                this.second.setValue(text);
                return unit;
        }
    }
}
