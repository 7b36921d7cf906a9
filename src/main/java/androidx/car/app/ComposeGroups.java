package androidx.car.app;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

/** The outlines of androidx.car.app.i_2 under an invented name: groupString is i_2.s, endNodes i_2.z, pathFrom i_2.c (on the real PathBuilder). */
public final class ComposeGroups {
    private ComposeGroups() {}

    public static String groupString(Composer composer, int key, int id, Composer resources, boolean isNode) {
        return i_2.s(composer, key, id, resources, isNode);
    }

    public static void endNodes(Composer composer, boolean first, boolean second, boolean third) {
        i_2.z(composer, first, second, third);
    }

    public static PathBuilder pathFrom(float x, float y) {
        return new PathBuilder().moveTo(x, y);
    }
}
