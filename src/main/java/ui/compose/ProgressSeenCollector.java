/*
 * A three-argument suspend block that sets a shared flag to true. Each invoke builds a new
 * instance over the same flag and runs it at once, ignoring the collector and error arguments, so
 * the flag becomes true even when an error is passed.
 */
package ui.compose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

public final class ProgressSeenCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Ref.BooleanRef collected;

    public ProgressSeenCollector(Ref.BooleanRef collected, Continuation continuation) {
        super(3, continuation);
        this.collected = collected;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        return new ProgressSeenCollector(collected, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        collected.element = true;
        return Unit.INSTANCE;
    }
}
