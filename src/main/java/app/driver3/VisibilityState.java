/*
 * Keeps a shared Boolean MutableState that starts true; isVisible reads it by unboxing the current
 * value, which throws if the state holds null.
 */
package app.driver3;

public abstract class VisibilityState {

    public static final androidx.compose.runtime.MutableState visibleState;

    static {
        visibleState = n0.b_2.k(Boolean.TRUE);
    }

    public static boolean isVisible() {
        return ((Boolean)visibleState.getValue()).booleanValue();
    }
}
