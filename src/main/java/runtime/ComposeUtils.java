package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;

/**
 * Compose runtime top-level functions under an invented name (the same merged holder as n0.b_2):
 * Updater.set with the callers' argument order, mutableStateOf with the structural policy, updateChangedFlags.
 */
public final class ComposeUtils {
    private ComposeUtils() {}

    public static void set(Object value, Function2 block, Composer composer) {
        n0.RuntimeImpl.set(composer, value, block);
    }

    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static MutableState stateOf(Object value) {
        return mutableStateOf(value);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
