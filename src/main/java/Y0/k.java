package Y0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * The shrunk ComposeUiNode.Companion (@PublishedApi in Compose, so reached from Java): the layout node factory
 * (b) and its setters for modifier (d), composition locals (e), measure policy (f) and key hash (g).
 */
public final class k {
    private k() {}

    public static final j b = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final Function2 d = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final i_2 g = (node, hash) -> ComposeUiNode.Companion.getSetCompositeKeyHash()
            .invoke((ComposeUiNode) node, (Integer) hash);
}
