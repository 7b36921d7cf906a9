/*
 * A suspend block that hands a back-progress flow to a caller-supplied block, then insists the
 * flow was collected. On its first run it returns at once if the callback is disabled. Otherwise
 * it wraps the session's channel in a ChannelStream, attaches a ProgressSeenCollector sharing a
 * flag through CompletionFlow, and invokes the block. After the block finishes, whether directly
 * or after suspending, a flag still false throws IllegalStateException.
 */
package ui.compose;

import backprogress.BackProgressSession;

import channels.ProgressChannel;

import flows.ChannelStream;
import flows.CompletionFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ProgressFlowCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Ref.BooleanRef collected;
    public int label;
    public final BackCallback callback;
    public final Function2 block;
    public final BackProgressSession progress;

    public ProgressFlowCheck(BackCallback callback, Function2 block, BackProgressSession progress, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.block = block;
        this.progress = progress;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProgressFlowCheck(callback, block, progress, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProgressFlowCheck) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label marks the resume point: 0 is the first run, and 1 means the block suspended and
        // this is its resumption. Any other value throws.
        int state = label;
        Ref.BooleanRef seen;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            seen = this.collected;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            if (!callback.isEnabled()) {
                return Unit.INSTANCE;
            }
            seen = new Ref.BooleanRef();
            ProgressChannel channel = (ProgressChannel) progress.channel;
            ChannelStream stream = new ChannelStream(channel, true);
            ProgressSeenCollector onCompletion = new ProgressSeenCollector(seen, null);
            CompletionFlow flow = new CompletionFlow(stream, onCompletion);
            // The flag is kept in a field because locals do not survive the suspension; on resume
            // it is read back from this field.
            this.collected = seen;
            label = 1;
            // If the block suspends, the marker is returned to the caller, and the block's outcome
            // later arrives in this method with label 1.
            if (block.invoke(flow, this) == suspended) {
                return suspended;
            }
        }
        if (!seen.element) {
            throw new IllegalStateException("You must collect the progress flow");
        }
        return Unit.INSTANCE;
    }
}
