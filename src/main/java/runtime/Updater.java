package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** androidx.compose.runtime.Updater under an invented name: set(value, block, composer) is Updater.set (set-impl). */
public final class Updater {
    private Updater() {}

    public static void set(Object value, Function2 block, Composer composer) {
        n0.RuntimeImpl.set(composer, value, block);
    }
}
