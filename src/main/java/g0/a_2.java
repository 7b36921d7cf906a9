package g0;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.State;
import kotlin.math.MathKt;

/** Shrunk merged holder: roundToInt (A) and a state's value as a float (h). */
public final class a_2 {
    private a_2() {}

    public static int A(float value) {
        return MathKt.roundToInt(value);
    }

    public static float h(Object state) {
        return state instanceof FloatState ? ((FloatState) state).getFloatValue()
                : ((Number) ((State) state).getValue()).floatValue();
    }
}
