package androidx.car.app;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * R8 outline class that the shrinker placed in this package; it holds app code's outlined steps, each done here
 * as it was: A/f close a group (end(isNode)) and open a replace group, then read changedInstance or the
 * remembered value; s reads a string resource inside its own replace group; z closes three groups; c starts a
 * vector path (PathBuilder, shrunk M0.g_2) with a moveTo; h/i/o/r build strings; x checks a navigation
 * destination's arguments.
 */
public final class i_2 {
    private i_2() {}

    private static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    public static boolean A(Composer composer, boolean isNode, int key, Object instance) {
        end(composer, isNode);
        composer.startReplaceGroup(key);
        return composer.changedInstance(instance);
    }

    public static Object f(Composer composer, boolean isNode, int key) {
        end(composer, isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static String s(Composer composer, int key, int id, Composer resources, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, resources, 0);
        end(composer, isNode);
        return text;
    }

    public static void z(Composer composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    public static androidx.compose.ui.graphics.vector.PathBuilder c(float x, float y) {
        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
        path.moveTo(x, y);
        return path;
    }

    public static String h(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String i(long value, String prefix) {
        return prefix + value;
    }

    public static String r(String prefix, boolean value, String suffix) {
        return prefix + value + suffix;
    }

    public static String o(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void x(Number changed, Object scope, String scopeName, Object entry, String entryName) {
        changed.intValue();
        Intrinsics.checkNotNullParameter(scope, scopeName);
        Intrinsics.checkNotNullParameter(entry, entryName);
    }
}
