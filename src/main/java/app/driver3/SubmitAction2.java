/*
 * Handles a submit request by checking the captured Compose state. An invalid code is reported
 * through the error state. Otherwise loading is marked and a ProfileSubmitTask is handed, with the
 * coroutine scope, to O7.N_2.o. The task receives the same context, activity, callback and state
 * objects this action holds.
 */
package app.driver3;

import android.content.Context;
import app.driver2.ActionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.seltetix.driver.R;

public final class SubmitAction2 implements Function0 {
    public final ActionState $activity;
    public final androidx.compose.runtime.MutableState $code;
    public final kotlinx.coroutines.CoroutineScope $coroutineScope;
    public final Context $ctx;
    public final androidx.compose.runtime.MutableState $currentPassword;
    public final androidx.compose.runtime.MutableState $error;
    public final androidx.compose.runtime.MutableState $loading;
    public final androidx.compose.runtime.MutableState $pending;
    public final Function0 $pi;
    public final androidx.compose.runtime.MutableState $submitting;

    public SubmitAction2(Context context, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState loading, androidx.compose.runtime.MutableState submitting, androidx.compose.runtime.MutableState code, androidx.compose.runtime.MutableState error, androidx.compose.runtime.MutableState currentPassword, ActionState activity, androidx.compose.runtime.MutableState pending, Function0 pi) {
        this.$ctx = context;
        this.$coroutineScope = coroutineScope;
        this.$loading = loading;
        this.$submitting = submitting;
        this.$code = code;
        this.$error = error;
        this.$currentPassword = currentPassword;
        this.$activity = activity;
        this.$pending = pending;
        this.$pi = pi;
    }

    @Override
    public final Object invoke() {
        // Returns at once while loading or submitting is true, so a repeat tap during a run does
        // nothing. Both states must hold non-null Booleans, since unboxing null throws.
        if ((Boolean) this.$loading.getValue() || (Boolean) this.$submitting.getValue()) {
            return Unit.INSTANCE;
        }
        // When M7.k.W returns true for the code, only the invalid-code message is set and nothing
        // else changes. The code state must hold a non-null String.
        if (M7.k.W((String) this.$code.getValue())) {
            this.$error.setValue(this.$ctx.getString(R.string.error_code_invalid));
            return Unit.INSTANCE;
        }
        // Passwords shorter than six characters are ignored without an error.
        if (((String) this.$currentPassword.getValue()).length() < 6) {
            return Unit.INSTANCE;
        }
        // Loading is set before the task is handed off, so the first guard stops another
        // invocation from starting a second task. The previous error is cleared at the same time.
        this.$loading.setValue(Boolean.TRUE);
        this.$error.setValue(null);
        O7.N_2.o(this.$coroutineScope, null, null, new ProfileSubmitTask(this.$activity, this.$ctx, this.$code, this.$currentPassword, this.$pending, this.$pi, this.$submitting, this.$error, this.$loading, null), 3);
        return Unit.INSTANCE;
    }
}
