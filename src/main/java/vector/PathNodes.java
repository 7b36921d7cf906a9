package vector;

import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.collections.EmptyList;

/** Invented name of VectorKt's empty path. */
public final class PathNodes {
    public static final EmptyList EMPTY = (EmptyList) VectorKt.getEmptyPath();

    private PathNodes() {}
}
