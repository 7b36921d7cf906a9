/*
 * A suspend block that sets a BackCallback's enabled flag. When an enabled callback is being
 * disabled, it first cancels the callback's session. create builds a fresh copy with the same
 * callback and flag for each run, and invoke runs that copy at once, ignoring the scope argument.
 */
package ui.compose;

import backprogress.BackProgressSession;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EnableStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackCallback callback;
    public final boolean enabled;

    public EnableStateUpdater(BackCallback callback, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EnableStateUpdater(callback, enabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EnableStateUpdater) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BackCallback callback = this.callback;
        boolean enabled = this.enabled;
        // Cancel a running session before the callback is disabled.
        if (!enabled && callback.isEnabled()) {
            BackProgressSession session = callback.session;
            // With no session there is nothing to cancel.
            if (session != null) {
                session.cancel();
            }
        }
        // setEnabled is called on every run, even when the flag already has this value.
        callback.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
