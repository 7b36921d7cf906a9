package A0;

import android.util.Log;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * R8 outline class: each member does the steps the outlined code did. x: the compositeKeyHash write of a
 * layout node (remember the hash, apply the setter); d, f, h: a hashCode step (add the field's hash, times
 * the multiplier); v: a warning log line.
 */
public final class a_2 {
    private a_2() {}

    public static void x(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    public static int d(int field, int acc, int multiplier) {
        return (acc + Integer.hashCode(field)) * multiplier;
    }

    public static int f(int acc, int multiplier, long field) {
        return (acc + Long.hashCode(field)) * multiplier;
    }

    public static int h(int acc, int multiplier, boolean field) {
        return (acc + Boolean.hashCode(field)) * multiplier;
    }

    public static void v(int value, String message, String tag) {
        Log.w(tag, message + value);
    }
}
