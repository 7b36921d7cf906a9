/*
 * Wraps a captured v0.b_2 and a flag int in a Function2 that, when called with a Composer and an
 * Integer, draws one of two DriverProfileScreenKt composables chosen by opcode.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConstantCompositionInvoker implements Function2 {

    /**
     * Selects the composable: 0 draws StatsRow, and any other value, including negatives, draws
     * ProfileSectionCard.
     */
    public final int opcode;
    public final v0.b_2 composableLambda;
    public final int transitionFlag;

    public ConstantCompositionInvoker(v0.b_2 composableLambda, int transitionFlag, int opcode) {
        this.opcode = opcode;
        this.composableLambda = composableLambda;
        this.transitionFlag = transitionFlag;
    }

    /**
     * The Integer argument is only cast and checked with getClass, and its value is never read, so
     * a null or non-Integer second argument throws before anything is drawn.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // arg0: Composer, arg1: Integer | logic varies by opcode
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        switch (opcode) {
            case 0: {
                // The lowest bit of the flag is forced on before n0.b_2.t, so 4 becomes 5 and an
                // odd flag such as 7 stays 7.
                int mask = n0.b_2.t(transitionFlag | 1);
                DriverProfileScreenKt.StatsRow(
                        this.composableLambda,
                        composer,
                        mask);
                return Unit.INSTANCE;
            }
            default: {
                int mask = n0.b_2.t(transitionFlag | 1);
                DriverProfileScreenKt.ProfileSectionCard(
                        this.composableLambda,
                        composer,
                        mask);
                return Unit.INSTANCE;
            }
        }
    }
}
