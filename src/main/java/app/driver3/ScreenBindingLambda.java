/*
 * Stores the fifteen arguments of one f0.e_2.e call and repeats that call when invoked as a
 * Function2 with a Composer, returning Unit. Values reach f0.e_2.e in the order the constructor
 * receives them, followed by the Composer and the three flag ints.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenBindingLambda implements Function2 {
    public final String tag;
    public final Function1 onResult;
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final String hint;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    /**
     * keyboardType and visualTransform hold KeyboardOptions and KeyboardActions and are forwarded
     * untouched.
     */
    public final androidx.compose.foundation.text.KeyboardOptions keyboardType;
    public final androidx.compose.foundation.text.KeyboardActions visualTransform;
    /**
     * minValue and maxValue are stored as given; nothing here checks that minValue is at most
     * maxValue.
     */
    public final long minValue;
    public final long maxValue;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * The last three ints are changedFlags, changedFlags2 and defaultFlags in that order; swapping
     * i and i2 at a call site moves bit 0 onto the wrong flag word.
     */
    public ScreenBindingLambda(
        String str, Function1 function1, String str2, androidx.compose.ui.Modifier modifier, String str3, boolean z, boolean z2, boolean z3,
        androidx.compose.foundation.text.KeyboardOptions z_2, androidx.compose.foundation.text.KeyboardActions y_2, long j, long j2, int i, int i2, int i3
    ) {
        this.tag = str;
        this.onResult = function1;
        this.label = str2;
        this.modifier = modifier;
        this.hint = str3;
        this.enabled = z;
        this.readOnly = z2;
        this.singleLine = z3;
        this.keyboardType = z_2;
        this.visualTransform = y_2;
        this.minValue = j;
        this.maxValue = j2;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.defaultFlags = i3;
    }

    /**
     * Forwards every captured value to f0.e_2.e in constructor order. Only changedFlags gets bit 0
     * set. changedFlags2 goes through n0.b_2.t without that bit, and defaultFlags passes
     * unchanged. Swapping the two flag fields changes what the callee receives. obj must be the
     * androidx.compose.runtime.Composer instance.
     */
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // For example changedFlags 4 becomes 5 before n0.b_2.t, and 5 stays 5, so repeated replays
        // give the same input.
        int changedFlags = n0.b_2.t(this.changedFlags | 1);
        int changedFlags2 = n0.b_2.t(this.changedFlags2);
        f0.e_2.e(
            this.tag, this.onResult, this.label, this.modifier, this.hint, this.enabled, this.readOnly, this.singleLine,
            this.keyboardType, this.visualTransform, this.minValue, this.maxValue,
            composer, changedFlags, changedFlags2, this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
