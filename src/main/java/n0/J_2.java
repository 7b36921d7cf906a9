package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

/** The shrunk EffectsKt holder: g(key, block, composer) is LaunchedEffect(key, block). */
public final class J_2 {
    private J_2() {}

    public static void g(Object key, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
