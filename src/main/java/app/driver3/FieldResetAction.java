/*
 * An action that replaces a field's value with NumberTextFormatter's output for the stored key and
 * text, and clears that field's error.
 */
package app.driver3;

import app.text.NumberTextFormatter;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FieldResetAction implements Function0 {
    public final String text;
    public final int key;
    public final MutableState valueState;
    public final MutableState errorState;

    public FieldResetAction(int key, String text, MutableState valueState, MutableState errorState) {
        this.text = text;
        this.key = key;
        this.valueState = valueState;
        this.errorState = errorState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both writes happen on every invoke, without checking the current contents: the value is
        // set first, then the error becomes null.
        this.valueState.setValue(NumberTextFormatter.format(this.key, this.text));
        this.errorState.setValue(null);
        return Unit.INSTANCE;
    }
}
