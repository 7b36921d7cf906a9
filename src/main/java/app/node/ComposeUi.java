package app.node;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode.Companion under an invented name (@PublishedApi in Compose, so reached from Java): the layout node factory and its setters. */
public final class ComposeUi {
    private ComposeUi() {}

    public static final Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
    public static final Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
}
