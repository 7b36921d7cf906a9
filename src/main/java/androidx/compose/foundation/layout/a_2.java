/*
 * Hands box content a BoxScope whose align and matchParentSize both delegate to Compose's
 * BoxScopeInstance.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Shrunk BoxScopeInstance: the BoxScope handed to box content, and align. */
public final class a_2 implements BoxScope {
    /**
     * This is the one shared scope, since the constructor below is private.
     */
    public static final a_2 a = new a_2();

    private a_2() {}

    /**
     * a is another name for align and gives the same modifier.
     */
    public Modifier a(Modifier modifier, Alignment alignment) {
        return align(modifier, alignment);
    }

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }
}
