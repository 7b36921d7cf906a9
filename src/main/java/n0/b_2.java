package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;

/**
 * The shrunk R8-merged holder of Compose runtime top-level functions: CompositionLocalProvider (a),
 * mutableStateOf with the structural policy (k), Updater.set with its arguments as the callers pass them (q)
 * and updateChangedFlags (t). Each member hands on to the runtime.
 */
public final class b_2 {
    private b_2() {}

    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        RuntimeImpl.provide(value, content, composer, changed);
    }

    public static MutableState k(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void q(Object value, Function2 block, Composer composer) {
        RuntimeImpl.set(composer, value, block);
    }

    public static int t(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
