/*
 * Wraps listOfNotNull for Java callers, so the returned list keeps the array's non-null elements
 * in their order.
 */
package kotlin.collections;

import java.util.List;

/** Shrunk holder of kotlin.collections listOfNotNull(vararg). */
public final class c_2 {
    private c_2() {
    }

    public static List g0(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }
}
