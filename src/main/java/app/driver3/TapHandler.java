/*
 * Installs a tap callback on a pointer input scope by wrapping onTap in a CallbackAdapter and
 * passing it, with the continuation, to L.y1_2.d.
 */
package app.driver3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class TapHandler implements PointerInputEventHandler {
    // Selects which gesture callback slot receives the tap handler.
    public final int variant;
    public final Function0<Unit> $onTap;

    public TapHandler(Function0<Unit> function0, int i) {
        this.variant = i;
        this.$onTap = function0;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                // Variant 0 passes the adapter as the third argument with the int 7. Any other
                // variant passes it as the second argument with 14. In each case the other slot is
                // null.
                Object result = L.y1_2.d(scope, null, new CallbackAdapter(this.$onTap, 0), continuation, 7);
                // COROUTINE_SUSPENDED is returned as is, as the coroutine protocol requires; any
                // other result is replaced by Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = L.y1_2.d(scope, new CallbackAdapter(this.$onTap, 1), null, continuation, 14);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
