package app.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** R8 outline under an invented name: the compositeKeyHash write of a layout node (remember the hash, apply the setter). */
public final class Panel {
    private Panel() {}

    public static void updateKeyHash(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
