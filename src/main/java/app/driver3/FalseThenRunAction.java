/*
 * No-argument callback that passes false to setter and then runs onCancel, returning Unit.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FalseThenRunAction implements Function0 {

    /**
     * Both branches of invoke do the same work, so the value stored here does not change behavior.
     */
    public final int opcode;
    public final Function1 setter;
    public final Function0 onCancel;

    public FalseThenRunAction(Function1 setter, Function0 onCancel, int opcode) {
        this.setter = setter;
        this.onCancel = onCancel;
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        switch (opcode) {
            case 0: {
                Boolean value = Boolean.FALSE;
                // false reaches setter before onCancel runs; if setter throws, onCancel is
                // skipped.
                setter.invoke(value);
                onCancel.invoke();
                break;
            }
            default: {
                Boolean value = Boolean.FALSE;
                setter.invoke(value);
                onCancel.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
