package outlines;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** R8 outlines under an invented name: a three-part string concatenation, and the compositeKeyHash write of a layout node. */
public final class HashUtils {
    private HashUtils() {}

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static void updateKeyHash(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
